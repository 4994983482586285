/*
 * A WebView client that keeps navigation inside the same WebView and refuses pages with
 * certificate errors. Links starting with http or file are loaded in place and other schemes are
 * dropped. Request interception defers to the default behaviour.
 */
package com.rennono;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class CustomWebViewClient extends WebViewClient
{
    @Override
    public final void onPageFinished(final WebView webView, final String url)
    {
    }

    @Override
    public final void onPageStarted(final WebView webView, final String url, final Bitmap favicon)
    {
    }

    @Override
    public final void onReceivedSslError(final WebView webView, final SslErrorHandler sslErrorHandler, final SslError sslError)
    {
        // Cancelling aborts the load of the page whose certificate failed instead of proceeding.
        sslErrorHandler.cancel();
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(final WebView webView, final WebResourceRequest webResourceRequest)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            webResourceRequest.getUrl().toString();
        }
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(final WebView webView, final String url)
    {
        return super.shouldInterceptRequest(webView, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView webView, final String url)
    {
        // startsWith("http") also matches https; a link such as "mailto:x" matches neither prefix
        // and is ignored.
        if (url.startsWith("http") || url.startsWith("file"))
        {
            webView.loadUrl(url);
        }
        // Always true, so WebView never navigates on its own; the loadUrl above is the only load.
        return true;
    }

    private CustomWebViewClient()
    {
    }

    /**
     * The byte argument is ignored; this constructor lets package code create the client.
     */
    CustomWebViewClient(byte b)
    {
        this();
    }
}
