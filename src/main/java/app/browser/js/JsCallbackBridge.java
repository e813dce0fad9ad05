package app.browser.js;

import android.content.Context;
import android.webkit.JavascriptInterface;

import app.ads.bridge.AdBridgeImpl;
import app.cache.json.JsonUtils;
import app.lib.browser.sdk.core.api.request.AdCallback;
import app.lib.browser.sdk.core.api.request.AdRequest;
import app.lib.stats.StatsReporter;
import app.webview.callback.WebRequestFilter;

/**
 * The bridge that a page's scripts call: it hands the page's results and its callback to the
 * {@link JsCallback} of the view that shows the page.
 */
public class JsCallbackBridge extends AdBridgeImpl {

    private JsCallback callback;

    public JsCallbackBridge(Context context, WebRequestFilter state, JsCallback callback, AdRequest request) {
        super(context, state, request);
        this.callback = callback;
    }

    @JavascriptInterface
    public final void onResult(int id, String json) {
        try {
            callback.onJsonResult(id, JsonUtils.parse(json));
        } catch (Throwable ignored) {
        }
    }

    /**
     * Keeps the page's callback with the request, and lets the page get the events reported
     * under its tag.
     */
    @JavascriptInterface
    public final void setCallback(String tag, String action, String category) {
        try {
            AdCallback adCallback = new AdCallback(tag, action, category);
            request.setCallback(adCallback);
            StatsReporter.getInstance().register(tag, state);
            callback.onResultReceived(adCallback);
        } catch (Throwable ignored) {
        }
    }
}
