/*
 * A gesture listener that reports flings, scrolls, double taps and confirmed single taps as
 * handled by returning true, without acting on them. GestureViewWrapper creates one per wrapper,
 * and its detector receives events from TouchListener.
 */
package com.rennono;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class GestureListener extends GestureDetector.SimpleOnGestureListener
{

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        final int deltaX = (int)(e1.getRawX() - e2.getRawX());
        final int deltaY = (int)(e1.getRawY() - e2.getRawY());
        Math.abs(deltaX);
        Math.abs(deltaY);
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        Math.abs(distanceX);
        Math.abs(distanceY);
        return true;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e)
    {
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e)
    {
        return true;
    }
}
