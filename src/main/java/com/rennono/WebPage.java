/*
 * Builds the game's page view: a FrameLayout holding a WebView with JavaScript and DOM storage on,
 * its view client, chrome client and download listener, and a horizontal progress bar 3 dp tall
 * pinned to the top. The chrome client is given this page, so it can drive progressBar and the
 * fullscreen video fields. The static uploadMessage links that client's file chooser to
 * BaseActivity's result handling.
 */
package com.rennono;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The game's page: a WebView with a thin progress bar along its top edge. The fields that
 * createView sets have no initializer, because createView runs inside the super constructor.
 */
public class WebPage extends GestureViewWrapper
{
    /** The page's pending file chooser callback, answered by BaseActivity.onActivityResult. */
    static ValueCallback uploadMessage;

    private WebView webView;
    ProgressBar progressBar;
    View customView;
    WebChromeClient.CustomViewCallback customViewCallback;
    int originalSystemUiVisibility;
    int originalOrientation;

    public WebPage(Context context)
    {
        super(context);
    }

    @Override
    public View createView()
    {
        final FrameLayout frameLayout = new FrameLayout(this.context);
        this.webView = new WebView(this.context);
        final WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        this.webView.setWebViewClient(new CustomWebViewClient((byte) 0));
        // The chrome client gets this page rather than the WebView, since it works on the page's
        // progressBar and video fields.
        this.webView.setWebChromeClient(new CustomChromeClient(this, (byte) 0));
        this.webView.setDownloadListener(new FileDownloadListener(this.context));
        // The WebView is added first and fills the frame; a FrameLayout draws later children above
        // earlier ones.
        frameLayout.addView(this.webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.progressBar = new ProgressBar(this.context, null, android.R.attr.progressBarStyleHorizontal);
        // Added after the WebView, so the bar is drawn over the top edge of the page and does not
        // push the page down.
        frameLayout.addView(this.progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, this.dpToPx(3), Gravity.TOP));
        return frameLayout;
    }

    /**
     * Set by createView, which runs during construction, so it is ready once the constructor
     * returns.
     */
    public WebView getWebView()
    {
        return this.webView;
    }
}
