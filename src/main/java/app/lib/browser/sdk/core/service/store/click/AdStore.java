package app.lib.browser.sdk.core.service.store.click;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.browser.sdk.core.service.network.task.request.RequestExecutor;
import app.lib.browser.sdk.core.api.request.ClickEvent;
import app.lib.browser.util.AdUtils;

/**
 * Sends tracked requests ({@link ClickEvent}) in the background.
 */
public final class AdStore {

    /**
     * Sends the event's request to its url once, off the calling thread. The body is the event's
     * extras with its payload and the caller's code added, so that reports can be told apart.
     *
     * @param code what the caller reports (an event code, a quartile, a slot or an attempt)
     */
    public static void send(final Context ctx, final ClickEvent event, final int code) {
        if (event == null) {
            return;
        }
        AdUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject body = event.getExtras() != null
                            ? new JSONObject(event.getExtras().toString()) : new JSONObject();
                    body.put("payload", event.getPayload());
                    body.put("code", code);
                    RequestExecutor.execute(ctx, event.getUrl(), body, 24, null,
                            event.getContentType(), 1, event.getMethod(), null);
                } catch (JSONException e) {
                }
            }
        });
    }
}
