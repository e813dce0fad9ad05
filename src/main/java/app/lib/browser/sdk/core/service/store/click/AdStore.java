package app.lib.browser.sdk.core.service.store.click;

import android.content.Context;

import org.json.JSONObject;

import app.browser.sdk.core.service.network.task.request.RequestExecutor;
import app.lib.browser.sdk.core.api.request.ClickEvent;
import app.lib.browser.util.AdUtils;

/**
 * Sends tracked requests ({@link ClickEvent}) in the background.
 */
public final class AdStore {

    /**
     * Sends the event's request to its url off the calling thread.
     *
     * @param tries how many times the request is tried (at least once)
     */
    public static void send(final Context ctx, final ClickEvent event, final int tries) {
        if (event == null) {
            return;
        }
        AdUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                JSONObject body = event.getExtras() != null ? event.getExtras() : new JSONObject();
                RequestExecutor.execute(ctx, event.getUrl(), body, 24, null,
                        event.getContentType(), Math.max(1, tries), event.getMethod(), null);
            }
        });
    }
}
