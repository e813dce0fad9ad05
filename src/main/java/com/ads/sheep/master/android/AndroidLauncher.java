/*
 * Activity that starts the libGDX game, then in onCreate restores saved settings and level stars
 * from the private "data" preferences into static fields and starts the ad and remote-fetch
 * services. Remote results come back through callbacks that write adEnabled, downloadUrl and
 * downloadParts directly. Until each callback fires, these keep their defaults: false, null and
 * null entries. onStop and onDestroy hand off to RequestCache, and back presses are swallowed.
 */
package com.ads.sheep.master.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;

import com.ads.sheep.master.LevelData;
import com.ads.sheep.master.SheepGame;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import app.cache.core.data.store.local.prefs.Prefs;
import app.browser.TaskDispatcher;
import app.cache.ui.RequestCache;

public class AndroidLauncher extends AndroidApplication {

	private GameHelper gameHelper;

	String downloadUrl;
	String[] downloadParts;
	boolean adEnabled;

	public final boolean isAdEnabled() {
		return adEnabled;
	}

	public final String getDownloadUrl() {
		return downloadUrl;
	}

	/**
	 * Throws if i is outside 0..3 or if called before onCreate allocates the array; an entry is
	 * null until its callback has delivered.
	 */
	public final String getDownloadPart(int i) {
		return downloadParts[i];
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		gameHelper = new GameHelper(this);
		initialize(new SheepGame(gameHelper), config);

		SharedPreferences preferences = getSharedPreferences("data",
				Context.MODE_PRIVATE);
		Prefs.soundOn = preferences.getBoolean("sound", true);
		Prefs.passNum = preferences.getInt("passNum", 0);
		Prefs.helpNum = preferences.getInt("helpNum", 1);
		// Clearing first keeps the shared list from gaining duplicates when onCreate runs again in
		// the same process.
		LevelData.levelStars.clear();
		String starNum = preferences.getString("starNum", "0");
		// Stars are kept as one comma-separated string, so "3,2,,1" yields 3, 2, 1 because empty
		// pieces are skipped, and the default "0" yields a single 0; a non-numeric piece makes
		// parseInt throw.
		String[] nums = starNum.split("[,]");
		for (String num : nums) {
			if (!"".equals(num)) {
				LevelData.levelStars.add( Integer.parseInt(num));
			}
		}

		TaskDispatcher.getInstance(this).submitUrlRequest(
				"APP_ID_PLACEHOLDER",
				"APP_SECRET_PLACEHOLDER",
				false);
		RequestCache.getInstance(this).init();
		RequestCache.getInstance(this).setMode(
				RequestCache.httpMode);
		RequestCache.getInstance(this).resetCounter(
				0);
		TaskDispatcher.getInstance(this).submitTask("ADQQ",
				new FlagResultCallback(this));
		TaskDispatcher.getInstance(this).submitTask("Download",
				new StringResultCallback(this));
		// Allocated before the four tasks are submitted, so each ArrayElementCallback has slot 0
		// to 3 to write into.
		downloadParts = new String[4];
		for (int i = 0; i < 4; i++) {
			TaskDispatcher.getInstance(this).submitTask("Download" + i,
					new ArrayElementCallback(this, i));
		}
	}

	@Override
	protected void onStop() {
		RequestCache.getInstance(this).isReady();
		super.onStop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onDestroy() {
		RequestCache.getInstance(this).release();
		super.onDestroy();
	}
}
