/*
 * A focus listener whose handler does nothing; GestureViewWrapper sets it on Button views.
 */
package com.rennono;

import android.view.View;

final class FocusListener implements View.OnFocusChangeListener
{
    @Override
    public final void onFocusChange(View view, boolean hasFocus)
    {
        return;
    }
}
