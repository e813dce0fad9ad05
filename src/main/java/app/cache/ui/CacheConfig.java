/*
 * Holds ad request settings on top of AdRequestParams, plus JSON key names and display values.
 * merge copies the request URL, method, cache path and extras from a JSON object into the
 * inherited request fields, using four of the key fields declared here.
 */
package app.cache.ui;

import org.json.JSONObject;

import app.ads.AdRequestParams;
import app.cache.json.JsonUtils;
import app.cache.store.StringDecoder;

public final class CacheConfig extends AdRequestParams {
    public boolean gif = false;

    /**
     * Each key name is decoded once per instance, when the instance is constructed; merge reads
     * urlKey, methodKey, pathKey and extrasKey.
     */
    public final String adTypeKey = StringDecoder.decode("");

    public final String urlKey = StringDecoder.decode("");

    public final String labelKey = StringDecoder.decode("");

    public final String methodKey = StringDecoder.decode("");

    public final String descriptionKey = StringDecoder.decode("");

    public final String contentKey = StringDecoder.decode("");

    public final String detailKey = StringDecoder.decode("");

    public final String noteKey = StringDecoder.decode("");

    public final String captionKey = StringDecoder.decode("");

    public final String countKey = StringDecoder.decode("");

    public final String reservedKey = StringDecoder.decode("");

    public final String levelKey = StringDecoder.decode("");

    public final String pathKey = StringDecoder.decode("");

    public final String gifKey = StringDecoder.decode("");

    public final String extrasKey = StringDecoder.decode("");

    public int count;

    public int adType;

    public int level;

    public String label;

    public String description;

    public String content;

    public String detail;

    public String note;

    public String caption;

    /**
     * Takes the request values that the given configuration holds over this one's.
     */
    public final void merge(JSONObject json) {
        // Each getString call passes the field's current value as the fallback, so a key absent
        // from json can leave the existing value in place.
        requestUrl = JsonUtils.getString(json, urlKey, requestUrl);
        method = JsonUtils.getString(json, methodKey, method);
        cachePath = JsonUtils.getString(json, pathKey, cachePath);
        // Extras use null as the fallback, and setExtras runs on every merge with whatever parse
        // returns, rather than keeping the old value as the three lines above do.
        setExtras(JsonUtils.parse(JsonUtils.getString(json, extrasKey, null)));
    }
}
