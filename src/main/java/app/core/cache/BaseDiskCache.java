package app.core.cache;

import android.content.Context;

import java.io.File;

import app.core.cache.dir.BaseCacheDirectory;
import app.core.cache.eviction.EvictionStrategy;
import app.core.cache.key.CacheKey;

/**
 * Disk cache: files named by their {@link CacheKey} in a folder whose limits an
 * {@link EvictionStrategy} keeps.
 */
public abstract class BaseDiskCache {
    private final Context context;

    public BaseDiskCache(Context context) {
        this.context = context;
    }

    protected abstract BaseCacheDirectory createDiskCache();

    protected abstract EvictionStrategy createEvictionStrategy();

    public final Context getContext() {
        return context;
    }

    /**
     * Evicts what the folder's limits no longer allow, then gives the file of the key.
     *
     * @param suffix ending of the file name, or null
     * @return the file kept under the key (it may not exist yet), or null without a folder
     */
    public final File getFile(CacheKey key, String suffix) {
        BaseCacheDirectory directory = createDiskCache();
        if (directory == null) {
            return null;
        }
        createEvictionStrategy().evict(directory);
        return new File(directory.getDirectory(), key.getName() + (suffix != null ? suffix : ""));
    }
}
