package app.cache.entry;

/**
 * One value of a key-value store.
 */
public interface CacheEntry {

    /** @return the key under which the value is stored */
    String getKeyHash();

    /**
     * Takes the value read from the store.
     *
     * @return whether the value was taken
     */
    boolean storeValue(String data);

    /** @return the value to save */
    String getValue();

    /** @return how long, in ms, the saved value may be read */
    long getTtl();
}
