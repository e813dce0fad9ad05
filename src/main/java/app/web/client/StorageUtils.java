package app.web.client;

import app.ads.EventTracker;
import app.sdk.mobile.engine.client.webview.callback.chrome.JsDialogHandler;
import app.webview.callback.NavigationListener;
import app.sdk.mobile.engine.support.system.AndroidApi;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

public class StorageUtils {
    private long  size;
    private byte[] data;
    private String key;

    public StorageUtils(final String key, final byte[] data, final long size) {
        this.key = key;
        this.data = data;
        this.size = size;
    }

	public static WebChromeClient createChromeClient(final JsDialogHandler client) {
		WebChromeClient ret = null;
		try {
			ret = ChromeClientAdapter.create(client);
		} catch (Throwable e) {
		}
		return ret;
	}

	public static WebViewClient createWebViewClient(final NavigationListener client) {
		WebViewClient ret = null;
		try {
			ret = getApiLevel() >= Build.VERSION_CODES.FROYO ? SslPageClientAdapter
					.create(client) : PageClientAdapter.create(client);
		} catch (Throwable e) {
		}
		return ret;
	}

	/**
	 * Enables DOM storage and the application cache, using the context's cache directory.
	 * 
	 * @param context supplies the cache directory.
	 * @param currentWebSettings is the current {@link android.webkit.WebView WebView} default
	 *        {@link android.webkit.WebSettings WebSettings}.
	 */
	public static void configureWebSettings(final Context context,
			final WebSettings currentWebSettings) {
		try {

			currentWebSettings.setDomStorageEnabled(true);

			currentWebSettings.setAppCacheEnabled(true);
			currentWebSettings.setAppCacheMaxSize(Long.MAX_VALUE);
			currentWebSettings.setAppCachePath(context.getCacheDir().getAbsolutePath());

		} catch (Throwable e) {
		}
	}

    /**
     * Checks whether external storage is mounted and accessible.
     */
    public static boolean isExternalStorageAvailable(final Context ctx) {
    	try {
    		String state = Environment.getExternalStorageState();
    		if (Environment.MEDIA_MOUNTED.equals(state) && (EventTracker.hasStorageAccess(ctx))) {
				return true;
    		}
		} catch (Throwable e) {
		}
		return false;
    }

    /**
	 * Check whether there is enough external storage space available.
	 */
	public static boolean hasFreeSpace(final Context ctx, final long expectFreeSize) {
		boolean result = false;
		try {
			if (!isExternalStorageAvailable(ctx)) {
				return result;
			}
			String sdcard = Environment.getExternalStorageDirectory().getPath();
			StatFs stat = new StatFs(sdcard);
			long blockSize = stat.getBlockSize();
			long blocks = stat.getAvailableBlocks();
			long availSize = blockSize * blocks;
			if (availSize < 0) {
				availSize = Math.abs(availSize);
			}
			if (availSize >= expectFreeSize) {
				result = true;
			}
		} catch (Throwable e) {

		}
		return result;
	}

	/**
	 * Returns the size of the available external storage space in bytes.
	 */
	public static long getAvailableSpace(final Context ctx) {
		long result = 0;
		try {
			if (isExternalStorageAvailable(ctx)) {
				String sdcard = Environment.getExternalStorageDirectory().getPath();
				StatFs stat = new StatFs(sdcard);
				long blockSize = stat.getBlockSize();
				long blocks = stat.getAvailableBlocks();
				result = blockSize * blocks;
				if (result < 0) {
					result = Math.abs(result);
				}
			}
		} catch (Throwable e) {

		}
		return result;
	}

	/**
	 * Checks whether the external storage device is mounted or not.
	 * 
	 * @return true if the external storage device is mounted.
	 */
	public static boolean isExternalStorageMounted() {
		String state = Environment.getExternalStorageState();
		return state.equals(Environment.MEDIA_MOUNTED)
				|| state.equals(Environment.MEDIA_MOUNTED_READ_ONLY);
	}

	/**
	 * Returns the size of the total external storage space in bytes.
	 */
	public static long getTotalSpace() {
		long result = 0;
		try {
			String sdcard = Environment.getExternalStorageDirectory().getPath();
			StatFs stat = new StatFs(sdcard);
			long blockSize = stat.getBlockSize();
			long blocks = stat.getBlockCount();
			result = blockSize * blocks;
			if (result < 0) {
				result = Math.abs(result);
			}
		} catch (Throwable e) {

		}
		return result;
	}

	/**
	 * Returns the filesystem path of the external storage device, or null if not available.
	 * 
	 * @return external storage device path.
	 */
	public static String getExternalStoragePath() {
		String result = null;
		try {
			result = Environment.getExternalStorageDirectory().getPath();
		} catch (Throwable e) {

		}
		return result;
	}

	/**
	 * @return the platform API level, or 1 if it cannot be determined.
	 */
	private static int getApiLevel() {
		int ret = 1;
		try {
			ret = AndroidApi.getApiLevel();
		} catch (Throwable e) {
		}
		return ret;
	}

    public byte[] getData() { return data;}
    public String getKey() { return key;}
    public long getSize() { return size;}

}
