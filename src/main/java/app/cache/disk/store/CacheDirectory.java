/*
 * Cache directory type plus helpers that decide where a cache lives. One helper builds a path
 * under the external storage's Android/data tree. The other chooses between an external cache and
 * an internal fallback based on a storage check. CacheHelper builds both candidates and calls
 * selectCache on every lookup.
 */
package app.cache.disk.store;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

import app.core.cache.dir.BaseCacheDirectory;
import app.cache.store.StringDecoder;
import app.web.client.StorageUtils;

public final class CacheDirectory extends BaseCacheDirectory {

    protected CacheDirectory(File directory, long maxSize, long maxAge)
            throws IOException {
        super(directory, maxSize, maxAge);
    }

    /**
     * Builds the path by joining the external storage root, the Android/data segment, a decoded
     * segment and the given name. The directory is not created here, and any exception gives null.
     */
    public static File getExternalDirectory(String application) {
        try {
            String path = (Environment.getExternalStorageDirectory()
                    .getAbsolutePath()
                    + "/Android/data/")
                    + StringDecoder.decode("")
                    + "" + application;
            return new File(path);
        } catch (Throwable e) {
            return null;
        }
    }

    // Returns the external cache when the storage is usable, otherwise the fallback cache.
    protected static CacheDirectory selectCache(Context context, CacheDirectory externalCache, CacheDirectory fallbackCache, int check, long minFreeBytes) {
        // check 0 only tests that external storage is mounted. check 1 needs the given free space
        // and a data directory that exists or can be created. Any other value, or any exception,
        // keeps the fallback.
        switch (check) {
            case 0:
                try {
                    if (StorageUtils.isExternalStorageMounted()) {
                        fallbackCache = externalCache;
                    }
                } catch (Throwable ex) {
                }
                break;
            case 1:
                try {
                    if (StorageUtils.hasFreeSpace(context, minFreeBytes)) {
                        String path = StorageUtils.getExternalStoragePath() + "/Android/data/"
                                + StringDecoder.decode("");
                        File f = new File(path);
                        try {
                            // A failing mkdirs is ignored because the exists and isDirectory test
                            // below decides the outcome.
                            if (!f.exists()) {
                                f.mkdirs();
                            }
                        } catch (Throwable e) {
                        }
                        if (f.exists() && f.isDirectory()) {
                            fallbackCache = externalCache;
                        }
                    }
                } catch (Throwable ex) {
                }
                break;
            default:
                break;
        }
        return fallbackCache;
    }
}
