/*
 * Checks where the disk caches put their files and how they trim them. With external storage
 * removed they use the app's cache and files folders; mounted, writable and with free space they
 * use its Android/data folder; with too little space the main cache falls back. ShadowEnvironment
 * and ShadowStatFs set the storage state and the free space the code sees, and write makes files
 * of a chosen size and age for the eviction checks.
 */
package app.cache.disk.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import app.cache.disk.AbstractDiskCache;
import app.core.cache.eviction.DefaultEvictionStrategy;

@RunWith(RobolectricTestRunner.class)
public class CacheHelperTest {

    /**
     * Creates the folder if needed and a zero-filled file of size bytes, then moves its
     * modification time back by age ms so eviction sees it as that old.
     */
    private static File write(File dir, String name, int size, long age) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        FileOutputStream out = new FileOutputStream(f);
        out.write(new byte[size]);
        out.close();
        f.setLastModified(System.currentTimeMillis() - age);
        return f;
    }

    @Test
    public void cachesPickTheirFolderAndEvictOldFiles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage removed first, so the main cache lands in getCacheDir and the long-lived cache
        // in getFilesDir.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertEquals(app.getCacheDir(), CacheHelper.getMainCache(app, 1).getDirectory());
        assertEquals(app.getFilesDir(), CacheHelper.getLongLivedCache(app, 1).getDirectory());

        // external storage is used when mounted, writable and with room for the cache
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File external = Environment.getExternalStorageDirectory();
        // The arguments are total, free and available blocks; 50000 of 100000 free is enough for
        // both caches here.
        ShadowStatFs.registerStats(external, 100000, 50000, 50000);
        File dataDir = new File(external.getPath() + "/Android/data/");
        assertEquals(dataDir, CacheHelper.getMainCache(app, 1).getDirectory());
        assertEquals(dataDir, CacheHelper.getDefaultCache(app, 1).getDirectory());

        // the long-lived cache keeps files for 5 days
        ShadowStatFs.registerStats(external, 100000, 30000, 30000);
        // Ages of 6 and 4 days fall on either side of the 5-day limit, so only old should go.
        File old = write(dataDir, "old", 10, 6 * 24 * 3600 * 1000L);
        File fresh = write(dataDir, "fresh", 10, 4 * 24 * 3600 * 1000L);
        // An empty anonymous subclass gives an instance; asking it for a file runs the eviction,
        // and the returned file's parent shows which folder it picked.
        File file = new AbstractDiskCache(app) {
        }.getCachedFile("http://example.invalid/a.zip", null);
        assertEquals(dataDir, file.getParentFile());
        assertFalse(old.exists());
        assertTrue(fresh.exists());

        // too little room: back to the app's own folders
        ShadowStatFs.registerStats(external, 100000, 100, 100);
        // With only 100 blocks free the main cache returns to the app's cache folder.
        assertEquals(app.getCacheDir(), CacheHelper.getMainCache(app, 1).getDirectory());
    }

    @Test
    public void oldestFilesGoUntilTheFolderFitsItsSize() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getCacheDir(), "sized");
        File a = write(dir, "a", 6, 3000);
        File b = write(dir, "b", 6, 2000);
        File c = write(dir, "c", 6, 1000);
        // Three 6-byte files make 18 bytes against a 12-byte limit; deleting the oldest, a (3000
        // ms back), brings the total to 12, so b and c stay.
        DefaultEvictionStrategy.getInstance().evict(new CacheDirectory(dir, 12, -1));
        assertFalse(a.exists());
        assertTrue(b.exists());
        assertTrue(c.exists());
    }

    @Test
    public void metaDataIntWithoutTheKeyGivesTheDefault() {
        // With no meta-data under the key, the call returns the default it was given, 7.
        assertEquals(7, CacheHelper.getMetaDataInt(RuntimeEnvironment.getApplication(), "absent", 7));
    }
}
