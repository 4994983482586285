/*
 * Feeds each touch event to its wrapper's gesture detector and returns false, so the view's own
 * handling, such as clicks, still runs.
 */
package com.rennono;

import android.view.MotionEvent;
import android.view.View;

final class TouchListener implements View.OnTouchListener
{
    private GestureViewWrapper wrapper;

    TouchListener(GestureViewWrapper wrapper)
    {
        this.wrapper = wrapper;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent)
    {
        motionEvent.getAction();
        this.wrapper.gestureDetector.onTouchEvent(motionEvent);

        return false;

    }
}
