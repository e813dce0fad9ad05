package app.cache.fetch;

import android.content.Context;

import app.cache.provider.CacheProvider;
import app.cache.store.StringDecoder;

/**
 * Cache of string values.
 * <p>
 * <code>{@link DiskEntry}</code>
 * </p>
 */
final class CacheStore
        extends StringDecoder {

    private static CacheStore instance = null;

    /**
     * Init
     */
    private CacheStore(Context ctx) {

        super(StringDecoder.decode(""), CacheProvider.getSecondaryCache(ctx));
    }

    /**
     * Instance of cache
     *
     * @param ctx application context
     *
     * @return the shared instance, or null if it could not be created
     */
    synchronized static CacheStore getInstance(Context ctx) {

        try {
            if (instance == null) {
                instance = new CacheStore(ctx);
            }
        } catch (Throwable e) {
        }
        return instance;
    }

    /**
     * Loads a cached value.
     *
     * @param valueName cache name
     * @param keyName   unused
     *
     * @return the cached value, or null
     */
    final String loadValue(String valueName, String keyName) {

        String data = null;
        try {
            DiskEntry valueCache = new DiskEntry(valueName);

            if (load(valueCache)) {
                data = valueCache.peekValue();
            }
        } catch (Throwable e) {
        }
        return data;
    }

    /**
     * Cache the value.
     *
     * @param valueName cache name
     * @param data      data
     * @param ttl how long the value may be read, in ms
     *
     * @return whether the value was saved
     */
    final boolean saveValue(String valueName, String data, long ttl) {

        boolean ret = false;
        try {
            DiskEntry valueCache = new DiskEntry(valueName);
            valueCache.restoreValue(data);
            valueCache.setTtl(ttl);

            ret = save(valueCache);
        } catch (Throwable e) {
        }
        return ret;
    }
}
