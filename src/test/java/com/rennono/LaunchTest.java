/*
 * Launches MainActivity through its full lifecycle and checks the outcome end to end: the
 * application is MyApplication, the content's first child is an AbsoluteLayout that holds the
 * WebView with id 1, the page's start URL was loaded, and two toasts were shown.
 */
package com.rennono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
    @Test
    public void launchShowsTheGamePageAndBothGreetings()
    {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getApplication() instanceof MyApplication);

        final ViewGroup content = activity.findViewById(android.R.id.content);
        final AbsoluteLayout root = (AbsoluteLayout) content.getChildAt(0);
        final WebView webView = activity.findViewById(1);
        // The WebView sits in the page's FrameLayout, which sits in the root, hence two getParent
        // steps.
        assertSame(root, webView.getParent().getParent());
        assertEquals("https://s.webgame.example/aw5LzO", shadowOf(webView).getLastLoadedUrl());

        // The base greeting plus a second one, which is the latest shown.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.app_name)));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("你好"));
    }
}
