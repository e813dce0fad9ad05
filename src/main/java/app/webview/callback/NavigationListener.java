/*
 * Adds a per-URL override decision to the page-load callbacks it extends.
 */
package app.webview.callback;

import android.webkit.WebView;

public interface NavigationListener extends PageLoadListener {
    boolean shouldOverrideUrl(WebView webView, String url);
}
