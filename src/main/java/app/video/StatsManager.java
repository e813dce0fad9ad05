/*
 * Keeps one integer mode per key in a shared-preferences file, through a single instance created
 * on first request and shared by every later caller.
 */
package app.video;

import android.content.Context;
import android.content.SharedPreferences;

import app.cache.store.StringDecoder;

/**
 * Keeps the last play mode chosen from the video overlay, per stat key.
 */
public final class StatsManager {
    private static StatsManager instance;
    private final SharedPreferences prefs;

    private StatsManager(Context context) {
        // The application context keeps this long-lived instance from holding the caller's
        // activity.
        this.prefs = context.getApplicationContext().getSharedPreferences(StringDecoder.decode(""), 0);
    }

    public static synchronized StatsManager getInstance(Context context) {
        if (instance == null) {
            instance = new StatsManager(context);
        }
        return instance;
    }

    public final void record(String key, int mode) {
        try {
            // commit writes synchronously; its result is ignored and exceptions are swallowed.
            this.prefs.edit().putInt(key, mode).commit();
        } catch (Exception e) {
        }
    }
}
