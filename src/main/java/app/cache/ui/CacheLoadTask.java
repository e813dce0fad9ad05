/*
 * Fetches the ad configuration off the main thread, applies and stores it, and resolves the cached
 * media file it names. doInBackground runs loadAndCache, which pauses the RequestCache for the
 * whole fetch and lifts the pause in a finally block; onCancelled lifts it as well. The returned
 * string is the raw JSON on success or empty on failure. onPostExecute uses it either to notify
 * the listener of failure or to keep the JSON and, when asked, show the cached ad.
 */
package app.cache.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;

import org.json.JSONObject;

import app.ads.AdRequester;
import app.ads.CacheDirs;
import app.ads.ErrorMessages;
import app.cache.json.JsonUtils;
import app.cache.disk.store.CacheHelper;
import app.cache.log.Logger;
import app.cache.store.StringDecoder;
import app.lib.browser.util.AdUtils;

public final class CacheLoadTask extends AsyncTask {
    private boolean showOnLoad = false;

    private RequestCache requestCache;

    private Context context;

    /**
     * Sent in the request parameters; 0 lets a successful load show the cached content, and 1
     * suppresses the failure callback.
     */
    private int mode = 0;

    private String flagKey = StringDecoder.decode(""), modeKey = StringDecoder.decode("");

    private Listener listener;

    CacheLoadTask(RequestCache c, Context ctx, boolean show, Listener listener, int mode) {
        requestCache = c;
        context =ctx;
        showOnLoad = show;
        this.listener =listener;
        this.mode = mode;
    }

    private String loadAndCache() {
        String configJson = "";
        try {
            if (requestCache != null) requestCache.setPaused(true);
            JSONObject params = null;
            try {
                params = new JSONObject();
                // Example: showOnLoad true and mode 0 put 1 and 0 under the two keys. If building
                // the params throws, the trace is only printed and the fetch goes ahead with
                // whatever was put so far.
                params.put(flagKey, (showOnLoad) ? 1 : 0);
                params.put(modeKey, mode);
            } catch (Exception ex) { ex.printStackTrace(); }
            configJson = AdRequester.fetchContent(context, params);

            try {
                JSONObject jo = JsonUtils.parseJson(configJson);
                // A missing error code reads as -1, which takes the failure branch just like any
                // non-zero code.
                int errorCode = JsonUtils.getInt(jo, "", -1);
                if (!StringDecoder.isEmpty(configJson) && errorCode == 0) {
                    requestCache.applyConfig(jo);
                    Logger.log(StringDecoder.decode(""));
                    SharedPreferences.Editor editor = requestCache.prefs.edit();
                    // commit writes synchronously, which is acceptable here because this code runs
                    // on the background thread.
                    editor.putLong(RequestCache.timeKey, System.currentTimeMillis());
                    editor.commit();
                    requestCache.storeResponse(context, configJson);
                    String url = JsonUtils.getString(jo, "", "");
                    String dir = Environment.getExternalStorageDirectory() + File.separator + CacheDirs.baseDir + StringDecoder.decode("") + File.separator;
                    File file = new File(dir + AdUtils.fileNameFor(url));
                    // When the expected file is absent, the whole directory is cleared first, so
                    // files named for earlier URLs are removed. A downloaded file that fails
                    // CacheHelper.isFileValid is deleted together with the target path, and
                    // cacheDir is left unchanged.
                    if (!file.exists()) {
                        JsonUtils.delete(new File(dir));
                        File downloaded = CacheDirs.getCacheFile(context, url);
                        if (downloaded.exists()) {
                            if (!CacheHelper.isFileValid(downloaded, file.getPath())) {
                                JsonUtils.delete(downloaded);
                                JsonUtils.delete(file);
                            } else {
                                requestCache.cacheDir = file.getPath();
                            }
                        }
                    } else {
                        requestCache.cacheDir = file.getPath();
                    }

                } else {
                    String err = ErrorMessages.getErrorMessage(errorCode);
                    Logger.log(StringDecoder.decode(""), errorCode, err);
                    // Clearing the result makes onPostExecute treat a server error code the same
                    // as an empty response.
                    configJson = "";
                }
            } catch (Throwable ex) {
            }
        } catch (Throwable ex) {
        } finally {
            if (requestCache != null) requestCache.setPaused(false);
        }
        return configJson;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadAndCache();
    }

    @Override
    protected final void onCancelled(Object result) {
        if (requestCache != null) requestCache.setPaused(false);
        super.onCancelled(result);
    }

    @Override
    protected final void onPostExecute(Object res) {
        String result =(String)res;
        super.onPostExecute(result);
        if (StringDecoder.isEmpty(result)) {
            // In mode 1 a failed load is silent, and the listener is not told.
            if (mode != 1)
            if (listener != null) listener.onFailed();
        } else {
            requestCache.cachedJson = result;
            // Showing needs both showOnLoad and mode 0; otherwise the JSON is only kept in
            // cachedJson.
            if (showOnLoad) {
                try {
                    if (mode == 0) requestCache.showCached(context, listener);
                } catch (Throwable ex) {
                }
            }
        }
    }
}
