package app.ads.bridge;

final class LoadPlainTask implements Runnable {
    private AdBridgeImpl bridge;

    LoadPlainTask(AdBridgeImpl bridge) {
        this.bridge = bridge;
    }

    public final void run() {
        try {
            bridge.state.loadUrl(bridge.request.getUrl());
        } catch (Throwable ignored) {
        }
    }
}
