package app.cache.fetch;

import android.content.Context;

import app.lib.browser.sdk.core.service.engine.AdEngine;
import app.cache.log.Logger;
import app.cache.store.StringDecoder;

/**
 * Task to retrieve string data in background and hand it to the callback.
 * <p>
 * Interface: <code>{@link Runnable}</code>
 * </p>
 *
 * @see DeliverTask
 */
public final class FetchTask
        implements Runnable {

    private String key; // cache key
    FetchCallback listener;        // callback listener

    private Context appContext; // application context

    /**
     * Init
     *
     * @param ctx   context
     * @param handler callback listener
     * @param valueName   name on server side
     */
    public FetchTask(Context ctx, FetchCallback handler, String valueName) {

        appContext = ctx.getApplicationContext();
        String fixedName = StringDecoder.normalize(valueName);

        if (handler == null || appContext == null || fixedName == null) {
            throw new NullPointerException();
        }

        listener = handler;
        key = fixedName;
    }

    /**
     * <code>{@link Runnable}</code>
     */
    @Override
    public final void run() {

        try {
            // get data
            String data = CacheFetcher.fetchValue(appContext, key, null);

            // hand the result over to the callback
            Runnable task = new DeliverTask(this, data);
            AdEngine.getInstance().post(task);
        } catch (Throwable e) {
            Logger.error(e);
        }
    }
}
