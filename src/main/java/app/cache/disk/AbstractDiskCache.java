/*
 * Base for disk caches that keep their files in the long-lived cache directory and use the shared
 * default eviction strategy. Subclasses get a lookup that turns a pair of keys into a cached file.
 */
package app.cache.disk;

import android.content.Context;

import java.io.File;

import app.cache.disk.store.CacheHelper;
import app.core.cache.BaseDiskCache;
import app.core.cache.dir.BaseCacheDirectory;
import app.core.cache.eviction.DefaultEvictionStrategy;
import app.core.cache.eviction.EvictionStrategy;
import app.core.cache.key.CacheKey;

public abstract class AbstractDiskCache extends BaseDiskCache {

	public AbstractDiskCache(Context context) {
		super(context);
	}

	public final File getCachedFile(String primaryKey, String secondaryKey) {
		File file = null;
		try {
            // Any failure while building the key or looking up the file, even a thrown Error,
            // gives null, so callers must treat null as a miss.
            file = getFile(new CacheKey(primaryKey, secondaryKey), (String) null);
		} catch (Throwable e) {
		}
		return file;
	}

	@Override
	protected final BaseCacheDirectory createDiskCache() {
        return CacheHelper.getLongLivedCache(getContext(), 1);
	}

	@Override
	protected final EvictionStrategy createEvictionStrategy() {
		return DefaultEvictionStrategy.getInstance();
	}
}
