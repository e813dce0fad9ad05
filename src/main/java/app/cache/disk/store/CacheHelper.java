/*
 * Has two roles: static helpers that hand out lazily built cache directories and wrap
 * package-manager and intent calls, and an instance that downloads one URL into one file with
 * resume support. Each cache getter builds its external directory once into a static field but
 * calls CacheDirectory.selectCache on every request, so the directory returned can change with
 * storage state. A download instance keeps its byte counters between calls, so calling download
 * again continues from downloadedBytes.
 */
package app.cache.disk.store;

import app.cache.store.StringDecoder;
import app.core.verify.FileVerifier;
import app.model.IconResource;
import app.net.http.HttpClientFactory;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class CacheHelper {
    /**
     * Each static directory is built at most once on success. A failed build leaves its field
     * null, and the next call retries it.
     */
    private static CacheDirectory filesDirCache;
    private static CacheDirectory cacheDirCache;
    private static CacheDirectory mainCache;
    private static CacheDirectory longLivedCache;
    private static CacheDirectory smallCache;
    private Context context;
    private File file;
    /**
     * downloadedBytes is also the resume offset for the next request. totalBytes is that offset
     * plus the response's content length, and it stays 0 until a response arrives.
     */
    private long downloadedBytes;
    private long totalBytes;
    private boolean running;
    private String url;

    public CacheHelper(Context appContext, String url, File file) {
        this(appContext, url, file, 0L);
    }

    public CacheHelper(Context appContext, String url, File file, long offset) {
        this.downloadedBytes = 0L;
        this.totalBytes = 0L;
        this.running = true;
        // Only the application context is stored, so this object never holds an activity.
        this.context = appContext.getApplicationContext();
        this.url = url;
        // A negative offset is ignored and the download starts at byte 0.
        if (offset >= 0L) {
            this.downloadedBytes = offset;
        }

        this.file = file;
    }

    /**
     * Wraps the app's internal files directory with -1 for both limits. It is the fallback for the
     * long-lived cache.
     */
    private static CacheDirectory getFilesDirCache(Context context) {
        if (filesDirCache == null) {
            try {
                File f = context.getFilesDir();
                filesDirCache = new CacheDirectory(f,
                        -1L, -1L);
            } catch (Throwable e) {
            }

        }

        return filesDirCache;
    }

    /**
     * Wraps the app's internal cache directory with -1 for both limits. It is the fallback for the
     * main and default caches.
     */
    private static CacheDirectory getCacheDirCache(Context context) {
        if (cacheDirCache == null) {
            try {
                File f = context.getCacheDir();
                cacheDirCache = new CacheDirectory(f, -1L, -1L);
            } catch (Throwable e) {
            }

        }

        return cacheDirCache;
    }

    public int getProgress() {
        // Gives the truncated percentage of totalBytes received, e.g. 2500 of 5000 bytes gives 50.
        // Before any response totalBytes is 0, so it returns 0 rather than dividing by zero.
        return totalBytes > 0L ? (int) (100L * downloadedBytes / totalBytes) : 0;
    }

    /**
     * Return codes: -2 when url or file is missing, -1 for a non-2xx status, 0 when every expected
     * byte arrived, -3 when the stream ended short, and -4 when anything throws.
     */
    public int download(Handler handler) {
        byte ret = -1;
        DefaultHttpClient conn = null;
        HttpGet req = null;
        HttpResponse resp = null;
        RandomAccessFile randFile = null;
        InputStream in = null;

        try {
            if (this.url == null) {
                ret = -2;
                return ret;
            }

            if (this.file == null) {
                ret = -2;
                return ret;
            }

            this.running = true;
            conn = HttpClientFactory.createHttpClient(this.context);
            req = new HttpGet(this.url);
            long offset = this.downloadedBytes;
            // Resume from the bytes already downloaded
            if (offset > 0L) {
                req.setHeader("RANGE", String.format("bytes=%d-", new Object[]{Long.valueOf(offset)}));
            }

            resp = conn.execute(req);
            int statusCode = resp.getStatusLine().getStatusCode();
            // A non-2xx status leaves the file untouched and returns the initial -1.
            if (statusCode < 200 || statusCode >= 300) {
                this.running = false;
                return ret;
            }

            long contentLength = 0L;
            // HttpEntity reports a negative length when the size is unknown. totalBytes then never
            // matches downloadedBytes, so the call ends with -3.
            contentLength = resp.getEntity().getContentLength();
            // A server that ignores the range sends the whole file: it is written again from the start.
            if (statusCode == 200 && offset > 0L) {
                this.file.delete();
                offset = 0L;
                this.downloadedBytes = 0L;
            }

            try {
                // On a fresh start, an existing longer file is deleted because writing from byte 0
                // does not shorten it, and stale bytes would stay past the new end.
                if (offset == 0L && this.file.exists() && this.file.isFile() && this.file.length() > contentLength) {
                    this.file.delete();
                }
            } catch (Throwable e) {
            }

            randFile = new RandomAccessFile(this.file, "");
            randFile.seek(offset);
            // Example: resuming at 1000 with a 206 reply of length 4000 gives totalBytes 5000.
            this.totalBytes = offset + contentLength;
            in = resp.getEntity().getContent();
            byte[] arr = new byte[2048];
            int i = 0;

            while (this.running) {
                int read = in.read(arr);
                if (read <= 0) {
                    break;
                }

                if (handler != null) {
                    // The counter sends the first progress message on the 52nd read and then one
                    // every 51 reads, so the handler is not flooded. The percentage is the
                    // message's what value.
                    if (i > 50) {
                        i = 0;
                        handler.sendEmptyMessage(this.getProgress());
                    }

                    ++i;
                }

                randFile.write(arr, 0, read);
                this.downloadedBytes += read;
            }

            // Completion is judged only by the byte count matching the expected total.
            if (this.totalBytes == this.downloadedBytes) {
                if (handler != null) {
                    handler.sendEmptyMessage(this.getProgress());
                }

                this.running = false;
                ret = 0;
                return ret;
            }

            this.running = false;
            ret = -3;
            return ret;
        } catch (Throwable e) {
            this.running = false;
            ret = -4;
            return ret;
        } finally {
            this.running = false;
            // The stream and the file are opened only after a response exists, so they are closed
            // only in that branch. Both branches abort the request and shut down the client's
            // connection manager.
            if (resp != null) {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (Throwable e) {
                }

                try {
                    if (randFile != null) {
                        randFile.close();
                    }
                } catch (Throwable e) {
                }

                try {
                    if (req != null) {
                        req.abort();
                    }
                } catch (Throwable e) {
                }

                try {
                    if (conn != null) {
                        conn.getConnectionManager().shutdown();
                    }
                } catch (Throwable e) {
                }
            } else {
                try {
                    if (req != null) {
                        req.abort();
                    }
                } catch (Throwable e) {
                }

                try {
                    if (conn != null) {
                        conn.getConnectionManager().shutdown();
                    }
                } catch (Throwable e) {
                }
            }

        }
    }

    public static CacheDirectory getLongLivedCache(Context context, int type) {
        if (longLivedCache == null) {
            try {
                File f = CacheDirectory.getExternalDirectory(StringDecoder.decode(""));
                // The external directory gets 314572800 (300 × 1024 × 1024) and 432000000 as its
                // limits, the shortest age limit of the three getters. It is chosen only when
                // 104857600 bytes are free and the data directory exists; otherwise the internal
                // files directory is used.
                longLivedCache = new CacheDirectory(f, 314572800L, 432000000L);
            } catch (Throwable e) {
            }

        }

        return CacheDirectory.selectCache(context, longLivedCache, getFilesDirCache(context), 1, 104857600L);
    }

    public static CacheDirectory getMainCache(Context context, int type) {
        if (mainCache == null) {
            try {
                File f = CacheDirectory.getExternalDirectory(StringDecoder.decode(""));
                // Same external path as the other getters, with limits 314572800 and 2592000000.
                // It needs 20971520 free bytes, else the internal cache directory is used.
                mainCache = new CacheDirectory(f, 314572800L, 2592000000L);
            } catch (Throwable e) {
            }

        }

        return CacheDirectory.selectCache(context, mainCache, getCacheDirCache(context), 1, 20971520L);
    }

    public static CacheDirectory getDefaultCache(Context context, int type) {
        if (smallCache == null) {
            try {
                File f = CacheDirectory.getExternalDirectory(StringDecoder.decode(""));
                // Smaller size limit, 104857600, with the same 2592000000 age limit. It needs only
                // 10485760 free bytes to choose external storage over the internal cache
                // directory.
                smallCache = new CacheDirectory(f, 104857600L, 2592000000L);
            } catch (Throwable e) {
            }

        }

        return CacheDirectory.selectCache(context, smallCache, getCacheDirCache(context), 1, 10485760L);
    }

    public static void installApk(Context context, String path) {
        // Does nothing when the path is null, the file is missing, or starting the activity
        // throws.
        if (path != null) {
            try {
                Intent intent = createInstallIntent(path);
                if (intent != null) {
                    context.startActivity(intent);
                }
            } catch (Throwable e) {
            }

        }
    }

    /**
     * The value is read as text and parsed as a double, so both integer and decimal metadata work;
     * e.g. 12.7 becomes 12 by truncation. A missing key, missing metadata or a non-numeric value
     * returns defaultValue.
     */
    public static int getMetaDataInt(Context context, String key, int defaultValue) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo app = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (app != null) {
                Bundle bundle = app.metaData;
                if (bundle != null) {
                    Object object = bundle.get(key);
                    if (object != null) {
                        key = object.toString();
                        if (key != null) {
                            Double val = Double.parseDouble(key.trim());
                            return val.intValue();
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }

        return defaultValue;
    }

    /**
     * Scans launcher activities and returns the first one from package key that has a non-blank
     * activity name, with its label and the application's icon id. An entry that throws is
     * skipped, and no match gives null.
     */
    public static IconResource getLauncherActivity(Context context, String key) {
        if (key == null) {
            return null;
        } else {
            try {
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.LAUNCHER");
                PackageManager pm = context.getPackageManager();
                List list = pm.queryIntentActivities(intent, 1);
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        try {
                            ResolveInfo info = (ResolveInfo) list.get(i);
                            if (info != null && info.activityInfo.packageName.equals(key)) {
                                String name = info.loadLabel(pm).toString();
                                int res = info.activityInfo.applicationInfo.icon;
                                String activity = info.activityInfo.name;
                                if (activity != null && !"".equals(activity.trim())) {
                                    return new IconResource(name, res, activity);
                                }
                            }
                        } catch (Throwable e) {
                        }
                    }
                }
            } catch (Throwable e) {
            }

            return null;
        }
    }

    /**
     * URLEncoder uses form encoding, which turns spaces into '+'. These are replaced with %20,
     * e.g. "a b" gives "a%20b". A literal plus in the input is already encoded as %2B, so it is
     * unaffected. Any failure, including null input, returns an empty string.
     */
    public static String urlEncode(String url) {
        try {
            String encoded = URLEncoder.encode(url, "UTF-8");
            if (encoded.indexOf("+") >= 0) {
                encoded = encoded.replace("+", "%20");
            }
            return encoded;
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getAppLabel(Context context) {
        // Stays an empty string if the label lookup throws.
        String res = "";

        try {
            PackageManager pm = context.getPackageManager();
            res = pm.getApplicationLabel(context.getApplicationInfo()).toString();
        } catch (Throwable e) {
        }

        return res;
    }

    /**
     * Returns null when pkg is null, when the package manager is missing, or when the package is
     * not installed, since the lookup then throws and the exception is caught.
     */
    public static PackageInfo getPackageInfo2(Context context, String pkg) {
        if (pkg == null) {
            return null;
        } else {
            try {
                PackageManager pm = context.getPackageManager();
                if (pm != null) {
                    PackageInfo pkgInfo = pm.getPackageInfo(pkg, 0);
                    return pkgInfo;
                }
            } catch (Throwable e) {
            }

            return null;
        }
    }

    public static boolean isPackageInstalled(Context ctx, String packageName) {
        if (packageName == null) {
            return false;
        }

        try {
            PackageManager pm = ctx.getPackageManager();
            // getPackageInfo throws for an unknown package, and that maps to false.
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            return info != null;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * With className, builds an explicit VIEW intent to that component, but only if the package is
     * installed. Without it, takes the package's launch intent and turns it into a VIEW of
     * dataUri. Any failure on either path, such as an unknown package or a null launch intent
     * making setAction throw, falls through to a plain VIEW intent for dataUri.
     */
    public static Intent createLaunchIntent(Context ctx, String packageName, String className, String dataUri) {
        Intent intentBuilder = null;
        if (packageName == null) {
            intentBuilder = null;
        } else {
            try {
                if (className != null) {
                    if (ctx.getPackageManager().getPackageInfo(packageName, 0) == null) {
                        intentBuilder = null;
                    } else {
                        intentBuilder = new Intent();
                        intentBuilder.setAction("android.intent.action.VIEW");
                        intentBuilder.setClassName(packageName, className);
                        intentBuilder.addCategory("android.intent.category.DEFAULT");
                        intentBuilder.setData(Uri.parse(dataUri));
                    }
                } else {
                    intentBuilder = ctx.getPackageManager().getLaunchIntentForPackage(packageName);
                    intentBuilder.setAction("android.intent.action.VIEW");
                    intentBuilder.addCategory("android.intent.category.DEFAULT");
                    intentBuilder.setData(Uri.parse(dataUri));
                }
            } catch (Throwable e) {
            }
        }

        try {
            if (intentBuilder == null) {
                intentBuilder = new Intent("android.intent.action.VIEW", Uri.parse(dataUri));
            }
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity context
            // such as the application context.
            intentBuilder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (Throwable e) {
        }
        return intentBuilder;
    }

    public static boolean isFileValid(File file, String checksumFile) {
        // Verification is left entirely to FileVerifier, with null and false as its last two
        // arguments.
        return new FileVerifier(file, checksumFile, null, false).verify();
    }

    /**
     * Builds a VIEW intent on a file URI with the package-archive MIME type so the system
     * installer can open it. Returns null for a null path, a missing file or any error.
     */
    public static Intent createInstallIntent(String path) {
        if (path == null) {
            return null;
        } else {
            try {
                File file = new File(path);
                if (!file.exists()) {
                    return null;
                } else {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    return intent;
                }
            } catch (Throwable e) {
                return null;
            }
        }
    }
}
