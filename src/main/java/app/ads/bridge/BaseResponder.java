package app.ads.bridge;

import org.json.JSONObject;

/**
 * Shared helpers for building JSON responses.
 */
public abstract class BaseResponder implements ResponseBuilder {

    protected Listener listener;

    static String serialize(JSONObject response) {
        if (response == null) {
            return buildErrorString(3);
        }
        try {
            return response.toString();
        } catch (Throwable ignored) {
            return buildErrorString(3);
        }
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public static JSONObject buildErrorJson(int err) {
        try {
            JSONObject json = new JSONObject();
            json.put("", err);
            return json;
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static String buildErrorString(int err) {
        try {
            JSONObject json = buildErrorJson(err);
            if (json != null) {
                return json.toString();
            }
        } catch (Throwable ignored) {
        }
        return "";
    }
}
