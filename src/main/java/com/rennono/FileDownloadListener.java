/*
 * Registered as a WebView download listener, it builds one DownloadManager request per download,
 * carrying the given MIME type and a file destination, and enqueues it through the context's
 * download service.
 */
package com.rennono;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import java.io.File;

/**
 * Hands each download that the page starts to DownloadManager, saved in the public Downloads folder.
 */
final class FileDownloadListener implements DownloadListener
{
    private final Context context;

    FileDownloadListener(final Context context)
    {
        this.context = context;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
    {
        // The file is named after the URL's last path segment unless Content-Disposition gives one.
        String fileName = Uri.parse(url).getLastPathSegment();
        if (contentDisposition != null)
        {
            // Only the quoted form filename="..." is recognised; an unquoted filename= keeps the
            // name taken from the URL.
            int index = contentDisposition.indexOf("filename=\"");
            if (index != -1)
            {
                index += "filename=\"".length();
                final int endIndex = contentDisposition.indexOf('\"', index);
                // For `attachment; filename="a.zip"` the name becomes a.zip. An empty name,
                // filename="", gives endIndex equal to index, and a missing closing quote gives
                // -1; both keep the URL name.
                if (endIndex > index)
                {
                    fileName = contentDisposition.substring(index, endIndex);
                }
            }
        }
        final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimetype);
        request.setDestinationUri(Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName)));
        ((DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
