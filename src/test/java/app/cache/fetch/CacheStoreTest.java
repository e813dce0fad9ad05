/*
 * Checks the key-value store behind CacheStore: values saved with a time-to-live read back until
 * it runs out, and the shared CacheStore instance neither saves nor loads. The nested Store builds
 * a fresh DiskEntry on each call over its own database file, so put and get share state only
 * through that database.
 */
package app.cache.fetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cache.store.StringDecoder;
import app.sdk.mobile.engine.support.storage.CacheDatabase;

@RunWith(RobolectricTestRunner.class)
public class CacheStoreTest {

    /** CacheStore's base over a named database (CacheProvider's name is hidden). */
    static final class Store extends StringDecoder {
        Store(CacheDatabase db) {
            super("values", db);
        }

        /**
         * Fills a new DiskEntry with the value and a ttl in ms, and returns what save reports.
         */
        boolean put(String key, String value, long ttl) {
            DiskEntry entry = new DiskEntry(key);
            entry.restoreValue(value);
            entry.setTtl(ttl);
            return save(entry);
        }

        String get(String key) {
            DiskEntry entry = new DiskEntry(key);
            // load fills the entry only on a hit; a miss or an expired entry gives null.
            return load(entry) ? entry.peekValue() : null;
        }
    }

    @Test
    public void valueIsReadBackUntilItsTtlRunsOut() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Store store = new Store(new CacheDatabase(ctx, "store-test.db", 1));

        assertNull(store.get("ADQQ"));
        // " 1 " reads back as "1" below, so values are trimmed on the way. ADQQ lives 500 ms,
        // Download 60000 ms.
        assertTrue(store.put("ADQQ", " 1 ", 500));
        assertTrue(store.put("Download", "url", 60000));
        assertEquals("1", store.get("ADQQ"));
        assertEquals("url", store.get("Download"));
        // A key that only extends a stored key finds nothing, so lookups match whole keys.
        assertNull(store.get("Download0"));

        // 600 ms is past ADQQ's 500 ms ttl but well inside Download's 60000 ms.
        Thread.sleep(600);
        assertNull(store.get("ADQQ"));
        assertEquals("url", store.get("Download"));
    }

    /** The shared CacheStore stops at CacheProvider's hidden database name. */
    @Test
    public void cacheStoreStopsAtHiddenDatabaseName() {
        Context ctx = RuntimeEnvironment.getApplication();
        assertFalse(CacheStore.getInstance(ctx).saveValue("ADQQ", "1", 60000));
        assertNull(CacheStore.getInstance(ctx).loadValue("ADQQ", null));
    }
}
