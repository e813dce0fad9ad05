package app.cache.core.data.store.local.prefs;

/**
 * The game's saved settings and progress while it runs. AndroidLauncher loads them from the "data"
 * preferences at start; the defaults are the values it uses when nothing is saved yet.
 */
public final class Prefs {

	/** Whether sound and music play. */
	public static boolean soundOn = true;

	/** Levels passed; level indices up to this one are unlocked. */
	public static int passNum = 0;

	/** Hints left. */
	public static int helpNum = 1;
}
