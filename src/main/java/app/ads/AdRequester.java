package app.ads;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.browser.sdk.core.common.http.request.RequestOptions;
import app.cache.store.StringDecoder;
import app.browser.sdk.core.service.network.task.request.RequestExecutor;
import app.lib.browser.sdk.core.service.store.click.AdStore;
import app.lib.browser.sdk.core.api.request.ClickEvent;

public final class AdRequester {

    public static final String contentType;
    public static final String appKey;
    private static final String configPath;
    private static final String reportPath;

    static {
        StringDecoder.decode("");
        configPath = StringDecoder.decode("");
        reportPath = StringDecoder.decode("");
        contentType = StringDecoder.decode("");
        appKey = StringDecoder.decode("");
    }

    public static final String fetchContent(Context context, JSONObject obj) {
        String decodeString = null;
        try {
            if (obj == null) {
                obj = new JSONObject();
            }

            RequestOptions options = new RequestOptions();
            options.setFlags(511);
            options.setLabel("");
            options.setKey(StringDecoder.decode(""));
            decodeString = RequestExecutor.execute(context, configPath, obj, 24, null, null, 1, "", options);
        } catch (Throwable th) {
        }
        return decodeString;
    }

    public static void sendEvent(Context context, ClickEvent evt, int i) {
        try {
            RequestOptions options = new RequestOptions();
            options.setFlags(511);
            options.setLabel("");
            options.setKey(StringDecoder.decode(""));
            AdStore.send(context.getApplicationContext(), evt, i);
        } catch (Throwable th) {
        }
    }

    // The passed object is not used; an empty request body is always sent.
    public static final String fetchStatus(Context context, JSONObject obj) {
        String decodeString = null;
        try {
            JSONObject body = new JSONObject();

            RequestOptions options = new RequestOptions();
            options.setFlags(511);
            options.setLabel("");
            options.setKey(StringDecoder.decode(""));
            decodeString = RequestExecutor.execute(context, reportPath, body, 24, null, null, 1, "", options);
        } catch (Throwable th) {
        }
        return decodeString;
    }

    public static final String reportRequest(Context context, AdRequestParams params, int i) {
        try {
            ClickEvent event = new ClickEvent();
            event.setUrl(params.requestUrl);
            event.setContentType(contentType);
            event.setMethod(params.method);
            event.setType(24);
            event.setExtras(params.getExtras(context));
            try {
                JSONObject obj = new JSONObject();
                obj.put("", params.retryCount);
                event.setPayload(obj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AdStore.send(context.getApplicationContext(), event, i);
        } catch (Throwable th) {
        }
        return null;
    }
}
