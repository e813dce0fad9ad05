package app.ads.bridge;

final class ReadyProbeTask implements Runnable {
    private AdBridgeImpl bridge;

    ReadyProbeTask(AdBridgeImpl bridge) {
        this.bridge = bridge;
    }

    public final void run() {
        try {
            bridge.state.isActive();
        } catch (Throwable ignored) {
        }
    }
}
