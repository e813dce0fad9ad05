package app.ads.bridge;

import app.lib.browser.sdk.core.service.loader.AdLoaderFactory;

import app.lib.browser.sdk.core.api.request.AdCallback;
import app.lib.browser.sdk.core.api.request.AdSlot;

final class DispatchTask implements Runnable {
    private AdBridgeImpl bridge;
    private AdSlot target;
    private AdCallback listener;

    DispatchTask(AdBridgeImpl bridge, AdSlot target, AdCallback listener) {
        this.bridge = bridge;
        this.target = target;
        this.listener = listener;
    }

    public final void run() {
        try {
            AdLoaderFactory.get(bridge.appContext).load(target, listener);
        } catch (Throwable ignored) {
        }
    }
}
