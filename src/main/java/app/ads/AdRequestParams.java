package app.ads;

import android.content.Context;

import org.json.JSONObject;

import app.cache.store.StringDecoder;
import app.cache.json.JsonUtils;

public abstract class AdRequestParams {

    public String packageName;
    public String appId;
    public String contentId;
    public String version;
    public String signature;
    public String title;
    public String token;
    public String method;
    public String requestUrl;
    public int timeoutSeconds;
    public int retryCount = 0;
    public String cachePath;

    protected JSONObject extras;

    public final void setExtras(JSONObject extras) {
        if (extras != null) {
            this.extras = extras;
        }
    }

    // Loaded lazily from the cache path and request URL on first access.
    public final JSONObject getExtras(Context context) {
        if (this.extras == null) {
            if (!(StringDecoder.isEmpty(this.cachePath) || StringDecoder.isEmpty(this.requestUrl))) {
                this.extras = JsonUtils.parse(JsonUtils.load(context, this.cachePath, this.requestUrl));
            }
        }
        return this.extras;
    }
}
