package app.core.cache.dir;

import java.io.File;
import java.io.IOException;

/**
 * Folder of a disk cache with its limits: total size in bytes and age of a file in ms
 * (-1: no limit).
 */
public class BaseCacheDirectory {
    private final File directory;
    private final long maxSize;
    private final long maxAge;

    public BaseCacheDirectory(File directory, long maxSize, long maxAge) throws IOException {
        if (directory == null) {
            throw new IOException();
        }
        this.directory = directory;
        this.maxSize = maxSize;
        this.maxAge = maxAge;
    }

    public final File getDirectory() {
        return directory;
    }

    public final long getMaxSize() {
        return maxSize;
    }

    public final long getMaxAge() {
        return maxAge;
    }
}
