package app.browser;

import android.content.Context;

import app.cache.fetch.FetchCallback;
import app.cache.fetch.FetchTask;
import app.lib.browser.util.AdUtils;

/**
 * Entry of the fetch path: keeps the app's id and secret, and runs a {@link FetchTask} for each
 * submitted key off the UI thread.
 */
public final class TaskDispatcher {

    private static TaskDispatcher instance;
    private static boolean debug = false;

    private final Context appContext;
    private String appId;
    private String appSecret;

    private TaskDispatcher(Context ctx) {
        appContext = ctx.getApplicationContext();
    }

    public static synchronized TaskDispatcher getInstance(Context ctx) {
        if (instance == null) {
            instance = new TaskDispatcher(ctx);
        }
        return instance;
    }

    public static boolean isDebug() {
        return debug;
    }

    /**
     * Sets the account used to sign the requests.
     */
    public void submitUrlRequest(String id, String secret, boolean debugMode) {
        appId = id;
        appSecret = secret;
        debug = debugMode;
    }

    /**
     * Fetches the value of the key in the background; a found value reaches the callback on the
     * main thread.
     */
    public void submitTask(String key, FetchCallback callback) {
        AdUtils.runAsync(new FetchTask(appContext, callback, key));
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }
}
