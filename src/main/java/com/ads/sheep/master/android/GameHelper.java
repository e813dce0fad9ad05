package com.ads.sheep.master.android;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.KeyEvent;

import com.ads.sheep.master.GameSettings;
import com.ads.sheep.master.LevelData;
import com.ads.sheep.master.screen.GameScreen;
import com.ads.sheep.master.screen.MainMenuScreen;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import app.cache.core.data.store.local.prefs.Prefs;
import app.cache.ui.RequestCache;

/**
 * The Android side of the game. Dialogs, sharing and ads run on the activity's UI thread.
 */
final class GameHelper implements GameSettings {

	final AndroidLauncher launcher;
	/** Image attached to a share; none while null. */
	String imagePath;

	GameHelper(AndroidLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void onMenuBack(MainMenuScreen menu) {
		launcher.runOnUiThread(new QuitDialog(this, menu));
	}

	@Override
	public final boolean isItemGridEnabled() {
		return launcher.isAdEnabled();
	}

	/**
	 * Opens the download part that matches the item, once its result has arrived.
	 */
	@Override
	public final void selectItem(int index) {
		String part = launcher.getDownloadPart(index);
		if (part != null) {
			launcher.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(part)));
		}
	}

	/**
	 * Nothing to do on this side.
	 */
	@Override
	public final void onLevelFailed() {
	}

	/**
	 * The bar's menu button opens the share menu.
	 */
	@Override
	public final void showMenu() {
		share();
	}

	@Override
	public final void useHint(GameScreen screen) {
		launcher.runOnUiThread(new HelpOfferDialog(this, screen));
	}

	@Override
	public final void requestHints() {
		launcher.runOnUiThread(new NoHelpDialog(this));
	}

	/**
	 * Presses the back key for the screens, which poll it each frame: down now, up at the start
	 * of the next frame.
	 */
	@Override
	public final void onBack() {
		sendBackKey(KeyEvent.ACTION_DOWN);
		launcher.postRunnable(new BackKeyRelease(this));
	}

	final void sendBackKey(int action) {
		launcher.getInput().onKey(((AndroidGraphics) launcher.getGraphics()).getView(), KeyEvent.KEYCODE_BACK,
				new KeyEvent(action, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * A round's end requests the interstitial ad when ads are on.
	 */
	@Override
	public final void onRoundEnd() {
		if (launcher.isAdEnabled()) {
			launcher.runOnUiThread(new AdStarter(this));
		}
	}

	@Override
	public final void onAllLevelsCleared() {
		launcher.runOnUiThread(new VictoryDialog(this));
	}

	/**
	 * Writes back what AndroidLauncher.onCreate reads.
	 */
	@Override
	public final void save() {
		StringBuilder starNum = new StringBuilder();
		for (Integer stars : LevelData.levelStars) {
			starNum.append(stars).append(',');
		}
		SharedPreferences.Editor editor = launcher.getSharedPreferences("data",
				Context.MODE_PRIVATE).edit();
		editor.putBoolean("sound", Prefs.soundOn);
		editor.putInt("passNum", Prefs.passNum);
		editor.putInt("helpNum", Prefs.helpNum);
		editor.putString("starNum", starNum.toString());
		editor.commit();
	}

	/**
	 * Shares when a network is connected; otherwise says that there is none.
	 */
	final void share() {
		ConnectivityManager manager = (ConnectivityManager) launcher
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager.getActiveNetworkInfo();
		if (network != null && network.isConnected()) {
			launcher.runOnUiThread(new ShareTask(this));
		} else {
			launcher.runOnUiThread(new NetworkErrorDialog(this));
		}
	}

	/**
	 * Saves progress and releases the ads before the app ends, since onDestroy does not run then.
	 */
	final void release() {
		save();
		RequestCache.getInstance(launcher).release();
	}
}
