package app.browser.js;

import org.json.JSONObject;

import app.lib.browser.sdk.core.api.request.AdCallback;

/**
 * Receives what a page sends through its {@link JsCallbackBridge}.
 */
public interface JsCallback {

    /**
     * A result of the page, such as 1001 (close) or 1002 (click), with its data.
     */
    void onJsonResult(int id, JSONObject object);

    /**
     * The page's callback, which gets the ad's events from now on.
     */
    void onResultReceived(AdCallback callback);
}
