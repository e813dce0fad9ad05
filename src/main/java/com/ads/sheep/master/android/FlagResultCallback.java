/*
 * Fetch callback that turns ads on only when the result is exactly "1"; any other value, including
 * null, turns them off.
 */
package com.ads.sheep.master.android;

import app.cache.fetch.FetchCallback;

final class FlagResultCallback implements FetchCallback {

	private AndroidLauncher launcher;

	FlagResultCallback(AndroidLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void onResult(String result) {
		launcher.adEnabled = "1".equals(result);
	}

}
