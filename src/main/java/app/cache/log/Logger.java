package app.cache.log;

import android.util.Log;

import java.util.Arrays;

import app.cache.info.AppInfo;

/**
 * Log output of the library. Debug lines are written only in debug mode.
 */
public final class Logger {

    private static final String TAG = Logger.class.getSimpleName();

    private static String format(String message, Object... args) {

        return args == null || args.length == 0 ? String.valueOf(message)
                : message + " " + Arrays.toString(args);
    }

    public static void log(String message, Object... args) {

        Log.i(TAG, format(message, args));
    }

    public static void debug(String message, Object... args) {

        if (AppInfo.isDebug()) {
            Log.d(TAG, format(message, args));
        }
    }

    public static void warn(String message, Object... args) {

        Log.w(TAG, format(message, args));
    }

    public static void error(Throwable e) {

        Log.e(TAG, String.valueOf(e), e);
    }
}
