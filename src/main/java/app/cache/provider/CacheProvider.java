/*
 * Hands out five process-wide CacheDatabase instances, each built on its first request and then
 * returned on every later call. Every getter is static synchronized on the class, so concurrent
 * first calls create only one instance. Any exception during construction is swallowed and the
 * getter returns null. Because the field then stays null, the next call tries again.
 */
package app.cache.provider;

import app.sdk.mobile.engine.support.storage.CacheDatabase;
import app.cache.store.StringDecoder;

import android.content.Context;

/** Lazily created, shared {@link CacheDatabase} instances. */
public final class CacheProvider extends CacheDatabase {

	/**
	 * Each field stays null until its getter builds it successfully, and it is never reset
	 * afterwards.
	 */
	private static CacheDatabase primaryCache;
	private static CacheDatabase secondaryCache;
	private static CacheDatabase tertiaryCache;
	private static CacheDatabase fallbackCache;
	private static CacheDatabase largeCache;

	public static synchronized CacheDatabase getPrimaryCache(final Context context) {
		try {

			if (primaryCache == null) {
				primaryCache = new CacheDatabase(context.getApplicationContext(),
						StringDecoder.decode(""), 1);
			}

		} catch (Throwable e) {
		}
		return primaryCache;
	}

	public static synchronized CacheDatabase getSecondaryCache(final Context context) {
		try {

			if (secondaryCache == null) {
				secondaryCache = new CacheDatabase(context.getApplicationContext(),
						StringDecoder.decode(""), 1);
			}

		} catch (Throwable e) {
		}
		return secondaryCache;
	}

	public static synchronized CacheDatabase getLargeCache(final Context context) {
		try {

			if (largeCache == null) {
				largeCache = new CacheDatabase(context.getApplicationContext(),
						StringDecoder.decode(""), 5);
			}

		} catch (Throwable e) {
		}
		return largeCache;
	}

	public static synchronized CacheDatabase getTertiaryCache(final Context context) {
		try {

			if (tertiaryCache == null) {
				// Unlike the primary, secondary and large getters, the tertiary and fallback
				// getters pass the caller's context as given rather than its application context.
				tertiaryCache = new CacheDatabase(context, StringDecoder.decode(""), 2);
			}

		} catch (Throwable e) {
		}
		return tertiaryCache;
	}

	public static synchronized CacheDatabase getFallbackCache(final Context context) {
		try {

			if (fallbackCache == null) {
				fallbackCache = new CacheDatabase(context, StringDecoder.decode(""), 3);
			}

		} catch (Throwable e) {
		}
		return fallbackCache;
	}

	protected CacheProvider() {
		super(null, null, 0);
	}

}
