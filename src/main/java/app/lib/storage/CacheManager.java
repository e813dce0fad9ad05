package app.lib.storage;

import android.content.Context;

import app.cache.entry.CacheEntry;
import app.cache.provider.CacheProvider;
import app.cache.store.StringDecoder;

/**
 * Cache of the shown ad configurations, each kept for a given time.
 */
public final class CacheManager extends StringDecoder {

    private static CacheManager instance = null;

    private CacheManager(Context ctx) {
        super(StringDecoder.decode(""), CacheProvider.getPrimaryCache(ctx));
    }

    public static synchronized CacheManager getInstance(Context ctx) {
        try {
            if (instance == null) {
                instance = new CacheManager(ctx);
            }
        } catch (Throwable e) {
        }
        return instance;
    }

    /**
     * Saves the value under the key.
     *
     * @param ttl how long, in ms, the value may be read
     * @return whether the value was saved
     */
    public final boolean put(String key, String value, long ttl) {
        boolean ret = false;
        try {
            ret = save(new Entry(key, value, ttl));
        } catch (Throwable e) {
        }
        return ret;
    }

    private static final class Entry implements CacheEntry {
        private final String key;
        private String value;
        private final long ttl;

        Entry(String key, String value, long ttl) {
            this.key = key;
            this.value = value;
            this.ttl = ttl;
        }

        @Override
        public final String getKeyHash() {
            return key;
        }

        @Override
        public final boolean storeValue(String data) {
            value = data;
            return data != null;
        }

        @Override
        public final String getValue() {
            return value;
        }

        @Override
        public final long getTtl() {
            return ttl;
        }
    }
}
