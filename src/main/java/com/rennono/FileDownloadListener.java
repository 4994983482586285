package com.rennono;

import android.net.Uri;
import android.webkit.DownloadListener;

final class FileDownloadListener implements DownloadListener
{
    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
    {
        final String lastPathSegment = Uri.parse(url).getLastPathSegment();
        // Only the quoted form is read; an unquoted filename= does not match.
        if (contentDisposition != null)
        {
            int index = contentDisposition.indexOf("filename=\"");
            if (index != -1)
            {
                // Skips past the opening quote. The name ends at the next quote, and an empty or
                // unterminated name is skipped.
                index += "filename=\"".length();
                final int index2 = contentDisposition.indexOf('\"', index);
                if (index2 > index)
                {
                    contentDisposition.substring(index, index2);
                }
            }
        }
    }
}
