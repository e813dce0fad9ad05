package app.sdk.lib.core.media.bitmap.loader;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import app.cache.store.StringDecoder;

/**
 * Bitmap loaders of the library: images embedded as Base64 text, and image files.
 */
public final class BitmapLoader {

    /**
     * @return the bitmap of a Base64 image, or null
     */
    public static Bitmap load(String image) {
        if (image == null) {
            return null;
        }
        byte[] bytes = StringDecoder.decodeBytes(image);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Loads an image file, scaled down by the sample size.
     *
     * @return the drawable, or null when the file is no image
     */
    public static BitmapDrawable loadBitmap(Context ctx, String path, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap == null ? null : new BitmapDrawable(ctx.getResources(), bitmap);
    }

    /**
     * @return pixels for the dp value on this screen
     */
    public static int dp(Context ctx, float dp) {
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static ActivityManager getActivityManager(Context ctx) {
        return (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
    }
}
