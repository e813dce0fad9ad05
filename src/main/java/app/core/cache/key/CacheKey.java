package app.core.cache.key;

import app.lib.browser.util.AdUtils;

/**
 * Key of a cached file, made of two parts; it names the file.
 */
public final class CacheKey {
    private final String name;

    public CacheKey(String primaryKey, String secondaryKey) {
        name = AdUtils.hash(primaryKey + "|" + (secondaryKey != null ? secondaryKey : ""));
    }

    /**
     * @return name of the file kept under this key
     */
    public String getName() {
        return name;
    }
}
