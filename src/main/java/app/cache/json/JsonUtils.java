/*
 * Wraps org.json lookups so that a null object, a missing key, a value of the wrong type or bad
 * text gives the caller's default instead of an exception. The getters check has(key) first and
 * then call the typed getter, and any conversion failure is caught. Cached text files are found by
 * the name AdUtils.fileNameFor gives the url, and delete removes a file tree depth first.
 */
package app.cache.json;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;

import app.lib.browser.util.AdUtils;

/**
 * JSON readers of the library: each returns the given default when the value is missing or of
 * another type; and the cached JSON files they read.
 */
public final class JsonUtils {

    /**
     * The readers need no set-up.
     */
    public static void init(Context ctx) {
    }

    /**
     * @return the object in the text, or null
     */
    public static JSONObject parse(String text) {
        // Null text and text that is not a JSON object both give null.
        try {
            if (text != null) {
                return new JSONObject(text);
            }
        } catch (Throwable e) {
        }
        return null;
    }

    public static JSONObject parseJson(String text) {
        return parse(text);
    }

    public static int getInt(JSONObject json, String key, int defValue) {
        try {
            if (json != null && json.has(key)) {
                // A value org.json cannot convert to an int gives the default.
                return json.getInt(key);
            }
        } catch (Throwable e) {
        }
        return defValue;
    }

    public static long getLong(JSONObject json, String key, long defValue) {
        try {
            if (json != null && json.has(key)) {
                return json.getLong(key);
            }
        } catch (Throwable e) {
        }
        return defValue;
    }

    public static String getString(JSONObject json, String key, String defValue) {
        try {
            if (json != null && json.has(key)) {
                return json.getString(key);
            }
        } catch (Throwable e) {
        }
        return defValue;
    }

    public static JSONObject getObject(JSONObject json, String key, JSONObject defValue) {
        try {
            if (json != null && json.has(key)) {
                return json.getJSONObject(key);
            }
        } catch (Throwable e) {
        }
        return defValue;
    }

    public static JSONObject getJsonObject(JSONObject json, String key, JSONObject defValue) {
        return getObject(json, key, defValue);
    }

    public static JSONObject getJsonObject(JSONArray array, int index, JSONObject defValue) {
        try {
            // The index is range-checked first, so a negative or too-large index returns the
            // default.
            if (array != null && index >= 0 && index < array.length()) {
                return array.getJSONObject(index);
            }
        } catch (Throwable e) {
        }
        return defValue;
    }

    public static JSONArray getJsonArray(JSONObject json, String key, JSONArray defValue) {
        try {
            if (json != null && json.has(key)) {
                return json.getJSONArray(key);
            }
        } catch (Throwable e) {
        }
        return defValue;
    }

    /**
     * Reads the text cached for the url in the folder.
     *
     * @return the text, or null when it is not cached
     */
    public static String load(Context ctx, String cachePath, String url) {
        InputStream in = null;
        try {
            // The file name comes from the url, so the same url always maps to the same file in
            // the folder.
            File file = new File(cachePath, AdUtils.fileNameFor(url));
            if (!file.isFile()) {
                return null;
            }
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // The bytes are collected first and decoded as UTF-8 only at the end, so a multi-byte
            // character split across two buffers stays intact.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Throwable e) {
            // Any read failure gives null, the same as a file that is not cached.
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Deletes the file, or the folder with all it holds.
     */
    public static void delete(File file) {
        if (file == null) {
            return;
        }
        // listFiles gives null for a plain file, so only folders recurse, and their children go
        // first because a folder must be empty before it can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
