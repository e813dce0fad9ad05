/*
 * Holds one process-wide file cache, created on the first getInstance call, that is backed by
 * CacheHelper's default-sized directory.
 */
package app.cache.disk;

import android.content.Context;

import java.io.IOException;

import app.cache.disk.store.CacheHelper;
import app.core.cache.FileCache;
import app.core.cache.dir.BaseCacheDirectory;

public final class PrimaryDiskCache extends FileCache {
    private static PrimaryDiskCache instance;

    private PrimaryDiskCache(Context context, BaseCacheDirectory directory)
            throws IOException {
        super(context, directory);
    }

    public static PrimaryDiskCache getInstance(Context context) {
        try {
            if (instance == null) {
                // The singleton keeps the application context, not the caller's context. If
                // construction throws, null is returned and the field stays null, so the next call
                // tries again.
                context = context.getApplicationContext();
                instance = new PrimaryDiskCache(context,
                        CacheHelper.getDefaultCache(context, 1));
            }
            return instance;
        } catch (Throwable e) {
            return null;
        }
    }
}
