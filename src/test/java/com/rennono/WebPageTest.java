/*
 * Tests the page's behaviours by launching MainActivity before each test and calling the WebView's
 * chrome client, view client and download listener directly, as the WebView would. Each test
 * reaches the WebPage through the tag of the WebView's parent. File chooser results travel the
 * real path: the chrome client starts an activity for result, and Robolectric hands the result
 * back to BaseActivity.onActivityResult.
 */
package com.rennono;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The page's jobs, through the WebView with id 1 and the clients that MainActivity's page gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest
{
    private MainActivity activity;
    private WebView webView;
    private WebPage page;
    private WebChromeClient chrome;
    /**
     * Collects every value the file chooser callbacks receive, in order, null included.
     */
    private final List<Uri[]> chosen = new ArrayList<>();

    @Before
    public void launch()
    {
        // Static, so it outlives a test; a callback left pending by an earlier test could
        // otherwise be cancelled here or break the null checks.
        WebPage.uploadMessage = null;
        this.activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        this.webView = this.activity.findViewById(1);
        this.page = (WebPage) ((View) this.webView.getParent()).getTag();
        this.chrome = shadowOf(this.webView).getWebChromeClient();
    }

    @Test
    public void progressBarShowsEachLoadAndHidesAtHundred()
    {
        // Below 100 the bar shows the progress; at 100 it is gone; a later lower value, as when a
        // new load starts, shows it again.
        this.chrome.onProgressChanged(this.webView, 40);
        assertEquals(View.VISIBLE, this.page.progressBar.getVisibility());
        assertEquals(40, this.page.progressBar.getProgress());
        this.chrome.onProgressChanged(this.webView, 100);
        assertEquals(View.GONE, this.page.progressBar.getVisibility());
        this.chrome.onProgressChanged(this.webView, 10);
        assertEquals(View.VISIBLE, this.page.progressBar.getVisibility());
        assertEquals(10, this.page.progressBar.getProgress());
    }

    @Test
    public void fullscreenVideoCoversTheWindowAndLeavingRestoresIt()
    {
        final FrameLayout decor = (FrameLayout) this.activity.getWindow().getDecorView();
        // Known starting values, so the test can see them restored when the video ends.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        this.activity.setRequestedOrientation(1);
        final int[] hidden = new int[1];
        // Counts how often the page asks the video to go away.
        final WebChromeClient.CustomViewCallback callback = () -> hidden[0]++;
        final View video = new View(this.activity);

        // The video fills the decor view, and the visibility flags and requested orientation are
        // replaced with fixed values.
        this.chrome.onShowCustomView(video, callback);
        assertSame(decor, video.getParent());
        assertEquals(-1, video.getLayoutParams().width);
        assertEquals(-1, video.getLayoutParams().height);
        assertEquals(3846, decor.getSystemUiVisibility());
        assertEquals(0, this.activity.getRequestedOrientation());

        // A second video while one shows closes the first and does not show itself.
        final View second = new View(this.activity);
        this.chrome.onShowCustomView(second, callback);
        assertNull(video.getParent());
        assertNull(second.getParent());
        assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE, decor.getSystemUiVisibility());
        assertEquals(1, this.activity.getRequestedOrientation());
        // The callback ran once, for the first video, and the WebView is visible again.
        assertEquals(1, hidden[0]);
        assertEquals(View.VISIBLE, this.webView.getVisibility());

        // With no video showing, hiding does nothing, so the count stays at 1.
        this.chrome.onHideCustomView();
        assertEquals(1, hidden[0]);
    }

    @Test
    public void webLinksLoadInPlaceAndOtherSchemesAreSwallowed()
    {
        final WebViewClient client = shadowOf(this.webView).getWebViewClient();
        for (String url : new String[] {"http://a.example/", "https://b.example/", "file:///sdcard/c.html"})
        {
            // Each web or file URL is loaded in this same WebView and reported as handled.
            assertTrue(client.shouldOverrideUrlLoading(this.webView, url));
            assertEquals(url, shadowOf(this.webView).getLastLoadedUrl());
        }
        for (String url : new String[] {"mailto:a@b.example", "tel:123", "intent://x#Intent;end"})
        {
            assertTrue(client.shouldOverrideUrlLoading(this.webView, url));
            // Other schemes are also reported as handled but load nothing: the last loaded URL is
            // still the file URL from the first loop, so the two loops must run in this order.
            assertEquals("file:///sdcard/c.html", shadowOf(this.webView).getLastLoadedUrl());
        }
    }

    @Test
    public void certificateErrorCancelsTheLoad()
    {
        final boolean[] cancelled = new boolean[1];
        // The anonymous handler only records that cancel was called; the error passed is null.
        shadowOf(this.webView).getWebViewClient().onReceivedSslError(this.webView, new SslErrorHandler()
        {
            @Override
            public void cancel()
            {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);
    }

    @Test
    public void fileChooserResultReachesThePage()
    {
        final Uri file = Uri.parse("content://files/1");
        // An OK result with data arrives as a one-element array holding the file; a cancel with no
        // data arrives as null.
        this.receive(Activity.RESULT_OK, new Intent().setData(file));
        this.receive(Activity.RESULT_CANCELED, null);
        assertEquals(2, this.chosen.size());
        assertArrayEquals(new Uri[] {file}, this.chosen.get(0));
        assertNull(this.chosen.get(1));
        // Each answer clears the static callback.
        assertNull(WebPage.uploadMessage);

        // A second chooser while one is pending cancels the first.
        assertTrue(this.chrome.onShowFileChooser(this.webView, this.chosen::add, new Params()));
        assertTrue(this.chrome.onShowFileChooser(this.webView, value -> { }, new Params()));
        assertEquals(3, this.chosen.size());
        assertNull(this.chosen.get(2));
    }

    @Test
    public void fileChooserWithoutAnAppKeepsNoCallback()
    {
        // Makes starting an activity fail when no activity resolves the intent, as on a device
        // without a file picker.
        shadowOf(this.activity.getApplication()).checkActivities(true);
        // The chooser reports false and keeps no callback, so no later result can reach it.
        assertFalse(this.chrome.onShowFileChooser(this.webView, this.chosen::add, new Params()));
        assertNull(WebPage.uploadMessage);
    }

    @Test
    public void downloadIsSavedUnderTheQuotedFilename()
    {
        assertEquals("game.sav", this.download("attachment; filename=\"game.sav\""));
    }

    @Test
    public void downloadWithoutAQuotedFilenameIsSavedUnderTheLastPathSegment()
    {
        // No header, an unquoted name and an unclosed quote all fall back to the URL's last path
        // segment.
        assertEquals("save.dat", this.download(null));
        assertEquals("save.dat", this.download("attachment; filename=game.sav"));
        assertEquals("save.dat", this.download("attachment; filename=\"game.sav"));
    }

    private void receive(int resultCode, Intent data)
    {
        // Opens a chooser, checks that it was started under request code 5174, and sends the
        // result back through the activity, which calls onActivityResult.
        assertTrue(this.chrome.onShowFileChooser(this.webView, this.chosen::add, new Params()));
        final ShadowActivity.IntentForResult started = shadowOf(this.activity).getNextStartedActivityForResult();
        assertEquals(5174, started.requestCode);
        shadowOf(this.activity).receiveResult(started.intent, resultCode, data);
    }

    private String download(String contentDisposition)
    {
        // A fixed URL, agent, MIME type and length of 10; only the disposition varies between
        // calls.
        shadowOf(this.webView).getDownloadListener().onDownloadStart(
                "https://s.webgame.example/files/save.dat", "agent", contentDisposition, "application/octet-stream", 10);
        final DownloadManager manager = (DownloadManager) this.activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Requests pile up across calls within a test, so the newest one belongs to this download.
        final DownloadManager.Request request = shadowOf(manager).getRequest(shadowOf(manager).getRequestCount() - 1);
        assertEquals("application/octet-stream", shadowOf(request).getMimeType());
        final Uri destination = shadowOf(request).getDestination();
        // The file goes to a Download directory, and its last path segment is the saved name.
        assertTrue(destination.getPath().contains("/Download/"));
        return destination.getLastPathSegment();
    }

    /** Stands for the page's file input. */
    private static final class Params extends WebChromeClient.FileChooserParams
    {
        @Override
        public int getMode()
        {
            // One file at a time, with no accepted types, no capture, and no title or hint.
            return MODE_OPEN;
        }

        @Override
        public String[] getAcceptTypes()
        {
            return new String[0];
        }

        @Override
        public boolean isCaptureEnabled()
        {
            return false;
        }

        @Override
        public CharSequence getTitle()
        {
            return null;
        }

        @Override
        public String getFilenameHint()
        {
            return null;
        }

        @Override
        public Intent createIntent()
        {
            // An intent for content of any type, the kind a file picker answers.
            return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
        }
    }
}
