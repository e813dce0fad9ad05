/*
 * Callbacks for a WebView page's start, with its favicon, its finish, and load errors carrying
 * code, description and failing URL.
 */
package app.webview.callback;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface PageLoadListener {
    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    void onPageFinished(WebView view, String url);

    void onPageStarted(WebView view, String url, Bitmap favicon);
}
