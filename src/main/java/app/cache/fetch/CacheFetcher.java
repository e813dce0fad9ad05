package app.cache.fetch;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Locale;

import org.json.JSONObject;

import app.device.core.info.DeviceInfo;
import app.cache.info.AppInfo;
import app.cache.json.JsonUtils;
import app.cache.log.Logger;
import app.cache.store.StringDecoder;
import app.lib.browser.util.AdUtils;

/**
 * Fetcher for fetching string from remote service.
 *
 */
public class CacheFetcher {

    private int code;
    private int retryCount;
    private String token;

    /**
     * Prepare the url for data access.
     *
     * @param ctx context
     * @param key internal id
     *
     * @return url path with query parameters
     */
    private static String buildSignedUrl(Context ctx, String key) {

        try {
            if (AppInfo.isConfigured(ctx)) {
                String id = AppInfo.getAppId(ctx);
                String sec = AppInfo.getAppSecret(ctx);
                String server = DeviceInfo.getServer();
                String path = "".trim()
                        + "".trim()
                        + "".trim()
                        + "".trim()
                        + "";
                if (server != null) {
                    String sign = AdUtils.hash(id + key + sec);
                    return String.format(Locale.US, path, server, id, key, sign, System.currentTimeMillis() / 1000);
                }
            } else {
                Logger.warn(StringDecoder.decode(""));
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Request a JSON file from remote server. The file defines key-value pairs. If a key-value
     * pair matching the key can be found in the file, the value is returned if this method
     * finished successfully. Otherwise null is returned.
     * <p>
     * Correspond account, app ID, app secret are required.
     * </p>
     *
     * @param ctx context
     * @param key internal id
     *
     * @return nullable string
     */
    public static String fetchValue(Context ctx, String key, String defValue) {

        String cacheResult = null;
        String requestUrl = null;

        try {
            if (ctx == null) {
                Logger.warn(StringDecoder.decode(""));
                return cacheResult;
            }

            Context appCtx = ctx.getApplicationContext();
            if (appCtx == null) {
                Logger.warn(StringDecoder.decode(""));
                return cacheResult;
            }

            if (key == null) {
                Logger.warn(StringDecoder.decode(""));
                return cacheResult;
            }

            key = key.trim();

            if (key.length() <= 0) {
                Logger.warn(StringDecoder.decode(""));
                return cacheResult;
            }

            if (!key.matches("")) {
                // name format error
                Logger.warn(StringDecoder.decode(""), key);
                return cacheResult;
            }

            // load data from cache
            try {
                cacheResult = CacheStore.getInstance(appCtx).loadValue(key, null);
                if (cacheResult != null) {
                    return cacheResult;
                }
            } catch (Throwable e) {
            }

            requestUrl = buildSignedUrl(appCtx, key);
            String body = AdUtils.request(appCtx, requestUrl, null, true, null, null);
            Logger.debug(StringDecoder.decode(""), key, requestUrl, body);
            JSONObject json = JsonUtils.parse(body);

            if (json != null) {
                int httpCode = JsonUtils.getInt(json, "", -999);
                // success only when the status is 0
                if (0 == httpCode) {

                    // cache
                    long ttl = JsonUtils.getLong(json, "", 0L);
                    if (ttl < 0) {
                        ttl = 0;
                    }
                    ttl = ttl * DateUtils.SECOND_IN_MILLIS;

                    /*
                     * parse response
                     */
                    cacheResult = JsonUtils.getString(JsonUtils.getObject(json, "", (JSONObject) null), "", (String) null);

                    if (cacheResult != null) {

                        try {
                            CacheStore.getInstance(ctx).saveValue(key, cacheResult, ttl);
                        } catch (Throwable e) {
                        }
                        return cacheResult;
                    }
                }
            }
            return cacheResult;
        } catch (Throwable e) {
            Logger.error(e);
        } finally {
            // every path logs the key with its result
            try {
                Logger.debug(StringDecoder.decode(""), key, cacheResult);
            } catch (Throwable e) {
            }
        }
        return cacheResult;
    }

    public String getToken() {
        return token;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getCode() {
        return code;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getRetryCount() {
        return retryCount;
    }

}
