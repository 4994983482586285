/*
 * Tests GestureViewWrapper through a Button wrapper and through the page MainActivity builds:
 * where the page's view sits, how width and height are set, and which listeners the wrapper puts
 * on its view.
 */
package com.rennono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Density 1.5, so that a width in dp is seen to be converted and rounded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class ViewWrapperTest
{
    /** A wrapper of a Button, as a library's caller would write one. */
    private static final class ButtonWrapper extends GestureViewWrapper
    {
        ButtonWrapper(Context context)
        {
            super(context);
        }

        @Override
        public View createView()
        {
            // A new Button on each call; the wrapper keeps whatever createView returns as its
            // view.
            return new Button(this.context);
        }
    }

    @Test
    public void mainActivityPlacesThePageInTheRootLayoutsOwnParams()
    {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The WebView's parent is the page's FrameLayout, whose tag holds the WebPage; the root's
        // tag likewise holds the AbsoluteRootLayout.
        final View pageView = (View) activity.findViewById(1).getParent();
        final WebPage page = (WebPage) pageView.getTag();
        final ViewGroup root = (ViewGroup) pageView.getParent();
        assertTrue(((AbsoluteRootLayout) root.getTag()).children.contains(page));
        assertTrue(pageView.getLayoutParams() instanceof AbsoluteLayout.LayoutParams);
        // The page's own params object is the one attached to the view, not an equal copy.
        assertSame(page.layoutParams, pageView.getLayoutParams());
        // -2 and -1 are WRAP_CONTENT and MATCH_PARENT, so the page wraps its width and matches its
        // height.
        assertEquals(-2, pageView.getLayoutParams().width);
        assertEquals(-1, pageView.getLayoutParams().height);
    }

    @Test
    public void setWidthKeepsMatchAndWrapAndCountsOtherWidthsInDp()
    {
        final ButtonWrapper wrapper = new ButtonWrapper(RuntimeEnvironment.getApplication());
        // At density 1.5, 3 dp is 4.5 px, which rounds up to 5; height keeps its default of wrap
        // content.
        wrapper.setWidth(3);
        assertEquals(5, wrapper.view.getLayoutParams().width);
        assertEquals(-2, wrapper.view.getLayoutParams().height);
        // -1 and -2 pass through unchanged, since they mean MATCH_PARENT and WRAP_CONTENT rather
        // than sizes.
        wrapper.setWidth(-1);
        assertEquals(-1, wrapper.view.getLayoutParams().width);
        wrapper.setWidth(-2);
        assertEquals(-2, wrapper.view.getLayoutParams().width);
        // 10 dp times 1.5 gives exactly 15 px.
        wrapper.setWidth(10);
        assertEquals(15, wrapper.view.getLayoutParams().width);
        // With no argument, height becomes MATCH_PARENT.
        wrapper.setHeight();
        assertEquals(-1, wrapper.view.getLayoutParams().height);
    }

    @Test
    public void wrappedButtonGetsItsListenersAndFeedsTheGestureDetector()
    {
        final Context context = RuntimeEnvironment.getApplication();
        final ButtonWrapper wrapper = new ButtonWrapper(context);
        final Button button = (Button) wrapper.getView();
        // performClick and performLongClick return true here only because listeners were
        // registered when the wrapper was built.
        assertTrue(button.performClick());
        assertTrue(button.performLongClick());
        assertNotNull(button.getOnFocusChangeListener());

        final boolean[] down = new boolean[1];
        // Replaced after construction, so the touch listener must read the field at touch time; a
        // detector captured earlier would leave down[0] false.
        wrapper.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener()
        {
            @Override
            public boolean onDown(MotionEvent event)
            {
                return down[0] = true;
            }
        });
        final MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        // The listener feeds the event to the detector yet returns false, leaving the event to the
        // Button's own handling.
        assertFalse(shadowOf(button).getOnTouchListener().onTouch(button, event));
        assertTrue(down[0]);
    }
}
