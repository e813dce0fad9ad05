package app.cache.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import app.cache.entry.CacheEntry;
import app.sdk.mobile.engine.support.storage.CacheDatabase;

/**
 * String helpers of the library, and the base of its key-value stores.
 * <p>
 * The library's strings are kept hidden; {@link #decode(String)} hands back what it is given.
 * A store keeps {@link CacheEntry} values in one table of a {@link CacheDatabase}, each with the
 * time until which it may be read.
 * </p>
 */
public class StringDecoder {

    private final String table;          // table of this store
    private final CacheDatabase database; // database holding the table

    /**
     * Init
     *
     * @param tableName table of this store
     * @param db        database holding the table
     */
    protected StringDecoder(String tableName, CacheDatabase db) {

        table = tableName;
        database = db;
    }

    /**
     * Hidden string: handed back as given.
     */
    public static String decode(String text) {

        return text;
    }

    /**
     * Hidden string: handed back as given.
     */
    public static String decodeString(String text) {

        return text;
    }

    /**
     * Bytes of a Base64 text, or an empty array when the text is not Base64.
     */
    public static byte[] decodeBytes(String text) {

        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (Throwable e) {
        }
        return new byte[0];
    }

    public static boolean isEmpty(String text) {

        return text == null || text.length() == 0;
    }

    public static boolean isBlank(String text) {

        return text == null || text.trim().length() == 0;
    }

    /**
     * @return the trimmed text, or null when it is blank
     */
    public static String normalize(String text) {

        return isBlank(text) ? null : text.trim();
    }

    public static boolean isAvailable(String text) {

        return !isBlank(text);
    }

    /**
     * Opens the database and makes sure the table of this store exists.
     */
    private SQLiteDatabase open() {

        SQLiteDatabase db = database.getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS \"" + table
                + "\" (k TEXT PRIMARY KEY, v TEXT, expires INTEGER)");
        return db;
    }

    /**
     * Reads the entry's value while its time to live lasts; an expired row is removed.
     *
     * @return whether the entry got a value
     */
    protected final synchronized boolean load(CacheEntry entry) {

        String key = entry.getKeyHash();
        if (database == null || key == null) {
            return false;
        }
        SQLiteDatabase db = open();
        Cursor c = db.query("\"" + table + "\"", new String[]{"v", "expires"}, "k = ?",
                new String[]{key}, null, null, null);
        try {
            if (!c.moveToFirst()) {
                return false;
            }
            if (c.getLong(1) <= System.currentTimeMillis()) {
                db.delete("\"" + table + "\"", "k = ?", new String[]{key});
                return false;
            }
            return entry.storeValue(c.getString(0));
        } finally {
            c.close();
        }
    }

    /**
     * Saves the entry's value; it may be read for {@link CacheEntry#getTtl()} ms from now.
     *
     * @return whether the value was saved
     */
    protected final synchronized boolean save(CacheEntry entry) {

        String key = entry.getKeyHash();
        if (database == null || key == null || entry.getValue() == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("k", key);
        values.put("v", entry.getValue());
        values.put("expires", System.currentTimeMillis() + entry.getTtl());
        return open().insertWithOnConflict("\"" + table + "\"", null, values,
                SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }
}
