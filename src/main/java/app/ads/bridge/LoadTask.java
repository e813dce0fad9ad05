package app.ads.bridge;

import org.apache.http.util.EncodingUtils;

final class LoadTask implements Runnable {
    private AdBridgeImpl bridge;

    LoadTask(AdBridgeImpl bridge) {
        this.bridge = bridge;
    }

    public final void run() {
        try {
            bridge.state.handleResponse(bridge.request.getUrl(), EncodingUtils.getBytes(bridge.request.getContent(), "BASE64"));
        } catch (Throwable ignored) {
        }
    }
}
