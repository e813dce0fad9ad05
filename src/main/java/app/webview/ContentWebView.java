/*
 * Builds the web view for an ad page: scripts enabled, its settings, chrome client and page client
 * come from StorageUtils, then the plugin is installed with the same handler the chrome client
 * uses.
 */
package app.webview;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.browser.js.JsPluginFactory;
import app.sdk.mobile.engine.client.webview.callback.chrome.JsDialogHandler;
import app.web.client.StorageUtils;
import app.webview.callback.NavigationListener;

/**
 * Web view of an ad page: scripts on, the library's chrome and page clients, and the page's
 * bridge.
 */
public final class ContentWebView extends WebView {

    public ContentWebView(Context context, JsDialogHandler handler, JsPluginFactory plugin,
            NavigationListener listener) {
        super(context);
        // Any exception during setup is swallowed, so construction never fails, whatever step
        // stopped it.
        try {
            WebSettings settings = getSettings();
            settings.setJavaScriptEnabled(true);
            StorageUtils.configureWebSettings(context, settings);
            setWebChromeClient(StorageUtils.createChromeClient(handler));
            setWebViewClient(StorageUtils.createWebViewClient(listener));
            plugin.install(this, handler);
        } catch (Throwable e) {
        }
    }

    public final void pauseView() {
        onPause();
    }

    public final void releaseView() {
        // Loading stops and child views are removed before destroy; the view must not be used
        // after this.
        stopLoading();
        removeAllViews();
        destroy();
    }
}
