/*
 * Writes one info log line under a fixed tag for each ad display event (shown, failed, closed,
 * clicked) and keeps no state of its own.
 */
package com.ads.sheep.master.android;

import android.util.Log;

import app.cache.ui.Listener;

final class AdEventLogger implements Listener {

	/**
	 * The launcher argument is accepted but never stored or used.
	 */
	AdEventLogger(AndroidLauncher launcher) {
	}

	@Override
	public final void onShown() {
		Log.i("YoumiAdDemo", "展示成功");
	}

	@Override
	public final void onFailed() {
		Log.i("YoumiAdDemo", "展示失败");
	}

	@Override
	public final void onClosed() {
		Log.i("YoumiAdDemo", "展示关闭");
	}

	@Override
	public final void onClicked() {
		Log.i("YoumiAdDemo", "插屏点击");
	}

}
