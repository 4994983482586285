/*
 * The root wrapper holds the context. getView returns a new hidden placeholder View on each call,
 * and setWidth and setHeight do nothing until overridden.
 */
package com.rennono;

import android.content.Context;
import android.view.View;

public class ViewWrapper {

    public ViewWrapper(Context context) {

        this.context = context;
    }

    public View getView() {

        if (this.context != null) {
            final View view = new View(this.context);
            view.setVisibility(View.GONE);
            return view;
        }
        else{
            return null;
        }
    }

    public void setWidth(int width) {

    }

    public void setHeight() {

    }

    Context context;

    public final int dpToPx(int dp) {

        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5 = 5.
        return (int) ((this.context.getResources().getDisplayMetrics().density * dp) + 0.5f);
    }
}
