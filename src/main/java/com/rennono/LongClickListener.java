/*
 * A long-click listener that consumes every long click by returning true, so no click follows it.
 */
package com.rennono;

import android.view.View;

final class LongClickListener implements View.OnLongClickListener
{
    @Override
    public final boolean onLongClick(View v)
    {
        return true;
    }
}
