/*
 * Holds one process-wide file cache, created on the first getInstance call, that is backed by
 * CacheHelper's main cache directory.
 */
package app.cache.disk;

import android.content.Context;

import java.io.IOException;

import app.cache.disk.store.CacheHelper;
import app.core.cache.FileCache;
import app.core.cache.dir.BaseCacheDirectory;

public final class SecondaryDiskCache extends FileCache {

    private static SecondaryDiskCache instance;

    private SecondaryDiskCache(final Context context, final BaseCacheDirectory directory)
            throws IOException {
        super(context, directory);
    }

    public static SecondaryDiskCache getInstance(Context context) {
        try {
            if (instance == null) {
                // The singleton keeps the application context. If construction throws, null is
                // returned and the field stays null, so the next call retries.
                context = context.getApplicationContext();
                instance = new SecondaryDiskCache(context, CacheHelper.getMainCache(context, 1));
            }
            return instance;
        } catch (Throwable e) {
            return null;
        }
    }
}
