/*
 * Handles WebView download requests by launching an ACTION_VIEW intent for the URL through the
 * stored context.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download started in a WebView to the system, which opens the file's URL in a browser or
 * a download app.
 */
public class AppDownloadListener implements DownloadListener {
    private final Context context;

    public AppDownloadListener(Context context) {
        this.context = context;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only the URL is used. The user agent, content disposition, MIME type and length are
        // ignored, so the app that receives the intent decides how to fetch the file.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
