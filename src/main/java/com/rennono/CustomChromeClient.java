/*
 * A WebPage's chrome client that shows full-screen video in the activity's decor view, drives the
 * page's progress bar and opens the system file chooser. onShowCustomView saves the decor's system
 * UI flags, the requested orientation and the callback into the WebPage, and onHideCustomView
 * restores them, so the two calls alternate. The pending file callback is kept in a static WebPage
 * field that every WebPage shares. Full-screen video and the file chooser act only when the page's
 * context is an Activity.
 */
package com.rennono;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

final class CustomChromeClient extends WebChromeClient
{
    private WebPage webPage;

    @Override
    public final View getVideoLoadingProgressView()
    {
        return super.getVideoLoadingProgressView();
    }

    private CustomChromeClient(final WebPage webPage)
    {
        super();
        this.webPage = webPage;
    }

    @Override
    public final void onHideCustomView()
    {
        // Nothing to undo when no custom view is showing.
        if (this.webPage.customView != null)
        {
            final WebPage webPage = this.webPage;
            if (webPage.context instanceof Activity)
            {
                final Window window = ((Activity) webPage.context).getWindow();
                final FrameLayout frameLayout = (FrameLayout) window.getDecorView();
                frameLayout.removeView(webPage.customView);
                webPage.customView = null;
                // Restores the flags and orientation saved by onShowCustomView, then tells the
                // WebView the view is gone and drops the callback.
                frameLayout.setSystemUiVisibility(webPage.originalSystemUiVisibility);
                ((Activity) webPage.context).setRequestedOrientation(webPage.originalOrientation);
                webPage.customViewCallback.onCustomViewHidden();
                webPage.customViewCallback = null;
            }
            // Runs whether or not the context is an Activity, so the WebView is always left
            // visible.
            this.webPage.getWebView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onProgressChanged(final WebView webView, final int newProgress)
    {
        // At 100 the bar is hidden; any lower value shows it again and sets it. For example, 100
        // then 20 gives GONE, then VISIBLE at 20, so a new load after a finished one brings the
        // bar back.
        if (newProgress == 100)
        {
            this.webPage.progressBar.setVisibility(View.GONE);
        }
        else
        {
            if (this.webPage.progressBar.getVisibility() == View.GONE)
            {
                this.webPage.progressBar.setVisibility(View.VISIBLE);
            }
            this.webPage.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(webView, newProgress);
    }

    @Override
    public final void onReceivedTitle(final WebView webView, final String title)
    {
        super.onReceivedTitle(webView, title);
    }

    @Override
    public final void onShowCustomView(final View customView, final CustomViewCallback customViewCallback)
    {
        // A show while a view is already up only hides the current one: the new customView is not
        // added and its callback is not called.
        if (this.webPage.customView != null)
        {
            this.onHideCustomView();
        }
        else
        {
            final WebPage webPage = this.webPage;
            if (webPage.context instanceof Activity)
            {
                final Window window = ((Activity) webPage.context).getWindow();
                webPage.customView = customView;
                // Saved before the flags and orientation change so that onHideCustomView can put
                // them back.
                webPage.originalSystemUiVisibility = window.getDecorView().getSystemUiVisibility();
                webPage.originalOrientation = ((Activity) webPage.context).getRequestedOrientation();
                webPage.customViewCallback = customViewCallback;
                final FrameLayout frameLayout = (FrameLayout) window.getDecorView();
                // The video view covers the whole decor FrameLayout.
                final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                frameLayout.addView(customView, layoutParams);
                // Immersive flags hide the status and navigation bars, and the next line forces
                // landscape.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
                ((Activity) webPage.context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final boolean onShowFileChooser(final WebView webView, final ValueCallback valueCallback, final WebChromeClient.FileChooserParams fileChooserParams)
    {
        if (this.webPage.context instanceof Activity)
        {
            final Activity activity = (Activity) this.webPage.context;
            // An earlier pending callback is answered with null, so its chooser request ends
            // before the new one replaces it.
            if (WebPage.uploadMessage != null)
            {
                WebPage.uploadMessage.onReceiveValue(null);
                WebPage.uploadMessage = null;
            }
            WebPage.uploadMessage = valueCallback;
            final Intent intent = fileChooserParams.createIntent();
            try
            {
                // Returning true tells WebView the callback will be answered later; 5174 is the
                // request code the activity result will carry.
                activity.startActivityForResult(intent, 5174);
                return true;
            }
            catch (ActivityNotFoundException ex)
            {
                // With no activity to handle the intent, the stored callback is dropped and false
                // is returned, so WebView treats the chooser as not shown.
                WebPage.uploadMessage = null;
            }
        }
        return false;
    }

    /**
     * The byte argument is ignored; this package-private constructor only delegates to the private
     * one.
     */
    CustomChromeClient(WebPage webPage, byte b)
    {
        this(webPage);
    }
}
