package app.video;

import android.graphics.Bitmap;
import app.cache.store.StringDecoder;
import app.sdk.lib.core.media.bitmap.loader.BitmapLoader;

/**
 * Static holder of flags, mode values and paths, plus three bitmap loaders that each return null
 * instead of throwing.
 */
public final class VideoFrames {
    public static final String defaultKey = StringDecoder.decode("");
    public static String lastPath = "";
    public static int modeFast = 1;
    public static int modeSlow = 2;
    public static int modeFull = 3;
    public static boolean enabled = false;
    public static boolean active = true;
    /**
     * Copies modeFast's value when the class initializes, so later assignments to modeFast do not
     * change currentMode.
     */
    public static int currentMode = modeFast;
    public static String fallbackPath = StringDecoder.decode("");
    public static String title = "";
    public static boolean busy = false;
    public static boolean ready = false;

    private static String pendingPath = null;
    private static String pendingKey = null;
    private static String pendingUrl = null;

    /**
     * Any exception from the availability check, the decoding or the load yields null, so callers
     * must handle a missing bitmap.
     */
    public static Bitmap loadCloseIcon() {
        try {
            // Here the decoded path is used only when the check reports unavailable; otherwise the
            // loader receives null.
            if (!StringDecoder.isAvailable(null)) {
                return BitmapLoader.load(null);
            }
            return BitmapLoader.load(StringDecoder.decode(""));
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Uses the decoded path when the check passes and null otherwise; exceptions become a null
     * result.
     */
    public static Bitmap loadLogo() {
        try {
            if (StringDecoder.isAvailable(null)) {
                return BitmapLoader.load(StringDecoder.decode(""));
            }
            return BitmapLoader.load(null);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Same branching and null-on-exception handling as loadLogo.
     */
    public static Bitmap loadProgressImage() {
        try {
            if (StringDecoder.isAvailable(null)) {
                return BitmapLoader.load(StringDecoder.decode(""));
            }
            return BitmapLoader.load(null);
        } catch (Exception ignored) {
            return null;
        }
    }
}
