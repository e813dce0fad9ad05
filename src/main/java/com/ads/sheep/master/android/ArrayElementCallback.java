/*
 * Fetch callback that stores its result in the launcher's downloadParts slot chosen at
 * construction; an index outside the array's range throws when the result arrives.
 */
package com.ads.sheep.master.android;

import app.cache.fetch.FetchCallback;

final class ArrayElementCallback implements FetchCallback {

	private int index;
	private AndroidLauncher launcher;

	ArrayElementCallback(AndroidLauncher launcher, int index) {
		this.launcher = launcher;
		this.index = index;
	}

	@Override
	public final void onResult(String result) {
		launcher.downloadParts[index] = result;
	}

}
