package app.browser.js;

import android.webkit.WebView;

import app.cache.store.StringDecoder;
import app.sdk.mobile.engine.client.webview.callback.chrome.JsDialogHandler;

/**
 * Puts the handler's bridge into a web view, under the name that the page's scripts call it by
 * (hidden).
 */
public class JsPluginFactory {

    public void install(WebView view, JsDialogHandler handler) {
        if (handler.getBridge() != null) {
            view.addJavascriptInterface(handler.getBridge(), StringDecoder.decode(""));
        }
    }
}
