package app.device.core.info;

import android.content.Context;
import android.util.DisplayMetrics;

import app.cache.store.StringDecoder;

/**
 * Screen size of the device, and the server that the library talks to.
 */
public final class DeviceInfo {

    private static DeviceInfo instance;

    private final DisplayMetrics metrics;

    private DeviceInfo(Context ctx) {
        metrics = ctx.getResources().getDisplayMetrics();
    }

    public static synchronized DeviceInfo getInstance(Context ctx) {
        if (instance == null) {
            instance = new DeviceInfo(ctx.getApplicationContext());
        }
        return instance;
    }

    /**
     * @return host of the library's server (hidden)
     */
    public static String getServer() {
        return StringDecoder.decode("");
    }

    public int getScreenWidth() {
        return metrics.widthPixels;
    }

    public int getScreenHeight() {
        return metrics.heightPixels;
    }

    /**
     * @return screen width in dp
     */
    public int getDpWidth() {
        return (int) (metrics.widthPixels / metrics.density);
    }
}
