package app.core.cache;

import android.content.Context;

import java.io.IOException;

import app.core.cache.dir.BaseCacheDirectory;
import app.core.cache.eviction.DefaultEvictionStrategy;
import app.core.cache.eviction.EvictionStrategy;

/**
 * Disk cache in a given folder, kept by the {@link DefaultEvictionStrategy}.
 */
public abstract class FileCache extends BaseDiskCache {
    private final BaseCacheDirectory directory;

    protected FileCache(Context context, BaseCacheDirectory directory) throws IOException {
        super(context);
        if (directory == null) {
            throw new IOException();
        }
        this.directory = directory;
    }

    @Override
    protected BaseCacheDirectory createDiskCache() {
        return directory;
    }

    @Override
    protected EvictionStrategy createEvictionStrategy() {
        return DefaultEvictionStrategy.getInstance();
    }
}
