/*
 * Declares how callers drive a browser view: history, pause and resume state, teardown, loading by
 * GET or POST, and reload.
 */
package app.webview.callback;

import android.view.View;

public interface BrowserController {
    boolean canGoBack();

    boolean canGoForward();

    void clearHistory();

    boolean isPaused();

    boolean isFinished();

    void pause();

    void resume();

    void destroy();

    View getWebView();

    void loadUrl(String url);

    void postUrl(String url, byte[] postData);

    void reload();
}
