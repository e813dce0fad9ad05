package app.ads;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;

import app.cache.disk.store.CacheHelper;
import app.lib.browser.util.AdUtils;

/**
 * Folder of the downloaded ad files on the external storage.
 */
public final class CacheDirs {

    // folder under the external storage
    public static String baseDir = "ad_cache";

    // free space below which the storage counts as low
    private static final long LOW_SPACE = 5L * 1024 * 1024;

    /**
     * @return whether the external storage can hold the ad files
     */
    public static boolean isCacheEnabled() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static File getDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), baseDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Returns the file of the url, downloading it first when it is not there yet.
     */
    public static File getCacheFile(Context context, String url) {
        File file = new File(getDir(), AdUtils.fileNameFor(url));
        if (!file.exists() && new CacheHelper(context, url, file).download(null) != 0) {
            file.delete();
        }
        return file;
    }

    /**
     * @return the downloaded file of the url, or null
     */
    public static File findFile(Context context, String url) {
        File file = new File(getDir(), AdUtils.fileNameFor(url));
        return file.exists() ? file : null;
    }

    public static byte[] readBytes(File file) {
        byte[] data = new byte[(int) file.length()];
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            int off = 0;
            while (off < data.length) {
                int read = in.read(data, off, data.length - off);
                if (read < 0) {
                    break;
                }
                off += read;
            }
        } catch (Throwable e) {
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Throwable e) {
            }
        }
        return data;
    }

    /**
     * @return whether the external storage is missing or nearly full
     */
    public static boolean isStorageLow() {
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            return stat.getAvailableBytes() < LOW_SPACE;
        } catch (Throwable e) {
            return true;
        }
    }
}
