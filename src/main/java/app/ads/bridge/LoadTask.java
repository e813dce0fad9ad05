package app.ads.bridge;

import android.util.Base64;

final class LoadTask implements Runnable {
    private AdBridgeImpl bridge;

    LoadTask(AdBridgeImpl bridge) {
        this.bridge = bridge;
    }

    public final void run() {
        try {
            bridge.state.postUrl(bridge.request.getUrl(), Base64.decode(bridge.request.getContent(), Base64.DEFAULT));
        } catch (Throwable ignored) {
        }
    }
}
