/*
 * Builds paths for cached content: local files under the external cache base directory, and
 * content URIs under a prefix that initContentPrefix extends with the package name.
 */
package app.cache.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

import app.ads.CacheDirs;

public class CachePaths {
    static String contentPrefix = "content://";

    public static String findLocalFile(Uri uri) {
        String path = Environment.getExternalStorageDirectory() + File.separator + CacheDirs.baseDir + uri.getPath();
        File file = new File(path);
        return file.exists() ? path : null;
    }

    public static String resolveUri(String uri) {
        Uri u = Uri.parse(uri);
        if (!u.isAbsolute()) {
            uri = contentPrefix + File.separator  + uri;
        }
        return uri;
    }

    public static void initContentPrefix(Context context) {
        try {
            // Each call appends the package name again.
            contentPrefix = contentPrefix.concat(context.getPackageName());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
