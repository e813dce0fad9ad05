package app.ads.bridge;

import app.cache.json.JsonUtils;

import org.json.JSONObject;

/**
 * Variant of {@link JsonResponder} that expects a JSON request body.
 */
public abstract class JsonBodyResponder extends BaseResponder {

    @Override
    public String render(AdBridge bridge, Executor executor, String rawBody) {
        try {
            if (rawBody == null) {
                return buildErrorString(2);
            }
            JSONObject body = JsonUtils.parse(rawBody);
            if (body == null) {
                return buildErrorString(2);
            }
            JSONObject parsedBody = JsonUtils.getObject(body, "", (JSONObject) null);
            if (parsedBody == null) {
                return buildErrorString(2);
            }
            return serialize(buildJsonWithBody(bridge, executor, parsedBody));
        } catch (Throwable ignored) {
            return buildErrorString(3);
        }
    }

    protected abstract JSONObject buildJsonWithBody(AdBridge bridge, Executor executor, JSONObject body);
}
