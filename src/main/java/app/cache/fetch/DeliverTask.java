package app.cache.fetch;

import app.cache.log.Logger;

/**
 * Task to deliver found string value to the callback.
 * <p>
 * Interface: <code>{@link Runnable}</code>
 * </p>
 *
 */
final class DeliverTask
        implements Runnable {

    private FetchTask owner;    // reference to the owner
    private String result; // data

    /**
     * Init
     *
     * @param handler request object
     * @param data data
     */
    DeliverTask(FetchTask handler, String data) {

        owner = handler;
        result = data;
    }

    @Override
    public final void run() {

        try {
            if (result != null) {
                // pass the value to the callback
                owner.listener.onResult(result);
            }
        } catch (Throwable e) {
            Logger.error(e);
        }
    }
}
