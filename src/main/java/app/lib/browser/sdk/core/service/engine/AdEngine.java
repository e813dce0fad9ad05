package app.lib.browser.sdk.core.service.engine;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the library's work on the main thread.
 */
public final class AdEngine {

    private static AdEngine instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized AdEngine getInstance() {
        if (instance == null) {
            instance = new AdEngine();
        }
        return instance;
    }

    /**
     * @return whether the caller runs on the main thread
     */
    public static boolean isOnEngineThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Queues the task on the main thread.
     *
     * @return whether the task was queued
     */
    public boolean post(Runnable task) {
        return task != null && handler.post(task);
    }

    /**
     * Runs the task on the main thread before the queued ones.
     *
     * @return whether the task was queued
     */
    public boolean attach(Runnable task) {
        return task != null && handler.postAtFrontOfQueue(task);
    }
}
