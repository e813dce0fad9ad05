package app.cache.fetch;

import app.cache.entry.CacheEntry;
import app.cache.store.StringDecoder;
import app.lib.browser.util.AdUtils;

/**
 * Cache entry holding the string value.
 * <p>
 * Interface: <code>{@link CacheEntry}</code>
 * </p>
 */
final class DiskEntry
        implements CacheEntry {

    // key hash
    private String keyHash;
    // data
    private String value = null;

    // time to live, ms
    private long ttl = 0;

    /**
     * Init
     *
     * @param cacheKey    cache key
     */
    DiskEntry(String cacheKey) {

        String valueHash = StringDecoder.normalize(cacheKey);
        if (valueHash != null) {
            keyHash = AdUtils.hash(StringDecoder.decode("") + valueHash);
        }
    }

    @Override
    public final String getKeyHash() {

        return keyHash;
    }

    /**
     * Stores the value.
     *
     * @return whether the value was stored
     */
    @Override
    public final boolean storeValue(String data) {

        try {
            if (data == null) {
                return false;
            }
            value = data;
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    @Override
    public final String getValue() {

        return value;
    }

    final String peekValue() {

        return value;
    }

    @Override
    public final long getTtl() {

        return ttl;
    }

    final void restoreValue(String data) {

        value = StringDecoder.normalize(data);
    }

    public final void setTtl(long time) {

        ttl = time;
    }
}
