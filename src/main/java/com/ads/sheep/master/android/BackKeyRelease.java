package com.ads.sheep.master.android;

import android.view.KeyEvent;

/**
 * Lets go of the back key that GameHelper.onBack pressed.
 */
final class BackKeyRelease implements Runnable {

	private GameHelper gameHelper;

	BackKeyRelease(GameHelper gameHelper) {
		this.gameHelper = gameHelper;
	}

	@Override
	public final void run() {
		gameHelper.sendBackKey(KeyEvent.ACTION_UP);
	}
}
