package com.rennono;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Returning true from each callback marks the gesture as handled; nothing is stored.
 */
final class GestureListener extends GestureDetector.SimpleOnGestureListener
{

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float n, float n2)
    {
        // Each distance is start minus end, so a fling to the right or downward gives negative
        // values.
        final int n3 = (int)(motionEvent.getRawX() - motionEvent2.getRawX());
        final int n4 = (int)(motionEvent.getRawY() - motionEvent2.getRawY());
        Math.abs(n3);
        Math.abs(n4);
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float v, float v1) {

        Math.abs(v);
        Math.abs(v1);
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
