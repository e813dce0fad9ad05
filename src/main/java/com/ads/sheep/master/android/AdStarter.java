/*
 * Runnable that asks the RequestCache instance for the helper's launcher to request an ad, with a
 * fresh AdEventLogger receiving the display callbacks.
 */
package com.ads.sheep.master.android;

import app.cache.ui.RequestCache;

final class AdStarter implements Runnable {

	private GameHelper gameHelper;

	AdStarter(GameHelper gameHelper) {
		this.gameHelper = gameHelper;
	}

	@Override
	public final void run() {
		RequestCache
				.getInstance(gameHelper.launcher)
				.requestAd(gameHelper.launcher,
						new AdEventLogger(gameHelper.launcher));
	}

}
