/*
 * Fetch callback that stores the result as the launcher's download link, replacing any earlier
 * value; ShareTask reads it.
 */
package com.ads.sheep.master.android;

import app.cache.fetch.FetchCallback;

final class StringResultCallback implements FetchCallback {

	private AndroidLauncher launcher;

	StringResultCallback(AndroidLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void onResult(String result) {
		launcher.downloadUrl = result;
	}

}
