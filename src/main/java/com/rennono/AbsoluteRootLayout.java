/*
 * Wraps an AbsoluteLayout as a root container. GestureViewWrapper's constructor calls createView
 * and stores the result, and getView and getAbsoluteLayout both return that same stored group.
 */
package com.rennono;

import android.content.Context;
import android.view.View;
import android.widget.AbsoluteLayout;

public final class AbsoluteRootLayout extends ViewGroupWrapper
{

    public AbsoluteRootLayout(Context context) {

        super(context);
    }

    @Override
    public final View getView() {
        return super.getViewGroup();
    }

    @Override
    public final View createView() {

        return new AbsoluteLayout(this.context);
    }

    public final AbsoluteLayout getAbsoluteLayout() {

        return (AbsoluteLayout) super.getViewGroup();
    }
}
