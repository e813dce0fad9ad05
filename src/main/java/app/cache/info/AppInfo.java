package app.cache.info;

import android.content.Context;

import app.browser.TaskDispatcher;

/**
 * Hands on the app id, secret and debug flag that the app gave {@link TaskDispatcher}.
 */
public final class AppInfo {

    public static boolean isConfigured(Context ctx) {

        String id = getAppId(ctx);
        String sec = getAppSecret(ctx);
        return id != null && id.length() > 0 && sec != null && sec.length() > 0;
    }

    public static String getAppId(Context ctx) {

        return TaskDispatcher.getInstance(ctx).getAppId();
    }

    public static String getAppSecret(Context ctx) {

        return TaskDispatcher.getInstance(ctx).getAppSecret();
    }

    public static boolean isDebug() {

        return TaskDispatcher.isDebug();
    }
}
