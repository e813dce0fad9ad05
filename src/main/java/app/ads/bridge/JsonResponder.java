package app.ads.bridge;

import org.json.JSONObject;

/**
 * Convenience {@link ResponseBuilder} that produces JSON from an {@link AdBridge}.
 */
public abstract class JsonResponder extends BaseResponder {

    @Override
    public final String render(AdBridge bridge, Executor executor, String rawBody) {
        try {
            JSONObject response = buildJson(bridge, executor);
            return serialize(response);
        } catch (Throwable ignored) {
            return buildErrorString(3);
        }
    }

    protected abstract JSONObject buildJson(AdBridge bridge, Executor executor);
}
