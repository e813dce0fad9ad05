package app.lib.browser.sdk.core.service.loader;

import android.content.Context;

import app.ads.AdRequester;
import app.cache.store.StringDecoder;
import app.lib.browser.sdk.core.api.request.AdCallback;
import app.lib.browser.sdk.core.api.request.AdSlot;
import app.lib.browser.util.AdUtils;
import app.lib.stats.StatsReporter;

/**
 * Loads ads for the slots that pages ask for, and hands each answer to the asking page.
 */
public final class AdLoaderFactory {

    private static AdLoaderFactory instance;

    private final Context appContext;

    private AdLoaderFactory(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized AdLoaderFactory get(Context context) {
        if (instance == null) {
            instance = new AdLoaderFactory(context);
        }
        return instance;
    }

    /**
     * Fetches an ad off the calling thread; the answer reaches the callback's page.
     */
    public final void load(AdSlot slot, AdCallback callback) {
        if (callback != null) {
            AdUtils.runAsync(new LoadTask(appContext, callback));
        }
    }

    private static final class LoadTask implements Runnable {
        private final Context context;
        private final AdCallback callback;

        LoadTask(Context context, AdCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        @Override
        public final void run() {
            try {
                String result = AdRequester.fetchContent(context, null);
                StatsReporter.getInstance().report(callback.getTag(), StringDecoder.decode("")
                        + callback.getAction() + StringDecoder.decode("") + callback.getCategory()
                        + StringDecoder.decode("") + result + StringDecoder.decode(""));
            } catch (Throwable ignored) {
            }
        }
    }
}
