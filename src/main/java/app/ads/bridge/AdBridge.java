package app.ads.bridge;

import app.webview.callback.WebRequestFilter;

import app.lib.browser.sdk.core.api.request.AdCallback;
import app.lib.browser.sdk.core.api.request.AdRequest;
import app.lib.browser.sdk.core.api.request.AdRequestBatch;
import app.lib.browser.sdk.core.api.request.AdSlot;
import app.lib.browser.sdk.core.api.request.ClickEvent;
import app.lib.browser.sdk.core.api.request.ExtendedAdRequest;

import android.app.Activity;
import android.content.Context;

/**
 * Host operations available to response builders.
 */
public interface AdBridge {

    int getVersion();

    int getPlatform();

    int getMode();

    int getWidth();

    int getHeight();

    /**
     * Load the current request's content into the state.
     *
     * @return 2 when run or posted, 3 on failure
     */
    int load();

    /**
     * Store the {@link ClickEvent}.
     *
     * @return 2 on success, otherwise 3
     */
    int saveRequest(int optRaw, ClickEvent payload);

    /**
     * Queue a load for a slot.
     *
     * @param opt slot descriptor
     * @param adDataListener completion listener
     * @return 2 when accepted, otherwise 3
     */
    int enqueueTask(AdSlot opt, AdCallback adDataListener);

    /**
     * Merge the request with the current one and show it.
     *
     * @param request ad request
     * @return 2 when handled, otherwise 3
     */
    int launchRequest(AdRequest request);

    /**
     * Show an ad on top of the current activity.
     *
     * @param adRequest ad request descriptor
     * @return 2 when handled, otherwise 3
     */
    int showInApp(ExtendedAdRequest adRequest);

    /**
     * Launch a new {@code BrowserActivity} for the first request in the batch.
     *
     * @param batch batch payload
     * @return always 2
     */
    int startActivityWith(AdRequestBatch batch);

    /**
     * Build a URL from the two arguments.
     *
     * @return URL or null on failure
     */
    String buildUrl(String address, String query);

    /**
     * Resolve the key for a click event.
     *
     * @param event click payload
     * @return key, or null on failure
     */
    String resolveKey(ClickEvent event);

    Context getAppContext();

    void setState(WebRequestFilter state);

    Activity getActivity();

    int getKind();

    /**
     * Report whether the state is ready.
     *
     * @return 2 when ready, otherwise 3
     */
    int isReady();

    /**
     * Check whether an ad can currently be displayed.
     *
     * @return 2 when eligible, otherwise 3
     */
    int canShow(int getParam, int getOptMustRender, float j);
}
