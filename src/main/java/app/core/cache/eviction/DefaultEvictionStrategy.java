package app.core.cache.eviction;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

import app.core.cache.dir.BaseCacheDirectory;

/**
 * Deletes the files older than the folder's age limit, then the oldest files until the folder
 * fits its size limit.
 */
public final class DefaultEvictionStrategy implements EvictionStrategy {
    private static final DefaultEvictionStrategy instance = new DefaultEvictionStrategy();

    public static DefaultEvictionStrategy getInstance() {
        return instance;
    }

    @Override
    public void evict(BaseCacheDirectory directory) {
        File[] files = directory.getDirectory().listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        long now = System.currentTimeMillis();
        long total = 0;
        for (File f : files) {
            if (f.isFile()) {
                if (directory.getMaxAge() >= 0 && now - f.lastModified() > directory.getMaxAge()) {
                    f.delete();
                } else {
                    total += f.length();
                }
            }
        }
        for (int i = 0; i < files.length && directory.getMaxSize() >= 0
                && total > directory.getMaxSize(); i++) {
            if (files[i].isFile() && files[i].exists()) {
                total -= files[i].length();
                files[i].delete();
            }
        }
    }
}
