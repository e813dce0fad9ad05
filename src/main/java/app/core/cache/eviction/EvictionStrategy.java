package app.core.cache.eviction;

import app.core.cache.dir.BaseCacheDirectory;

/**
 * Decides which files of a cache folder go.
 */
public interface EvictionStrategy {

    /**
     * Deletes the files that the folder's limits no longer allow.
     */
    void evict(BaseCacheDirectory directory);
}
