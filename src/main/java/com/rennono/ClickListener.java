/*
 * A click listener whose handler does nothing; GestureViewWrapper installs it on Button views.
 */
package com.rennono;

import android.view.View;

final class ClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(View v)
    {
        return;
    }
}
