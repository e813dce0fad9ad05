/*
 * Runnable that shows a dialog on the launcher saying the network cannot be reached, with one
 * button whose listener does nothing; since it builds an AlertDialog, run it on the UI thread.
 */
package com.ads.sheep.master.android;

import android.app.AlertDialog;

final class NetworkErrorDialog implements Runnable {

	private GameHelper gameHelper;

	NetworkErrorDialog(GameHelper gameHelper) {
		this.gameHelper = gameHelper;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(gameHelper.launcher)
				.setTitle("您好,我是小智").setMessage("连接不到网络,请检查哦!")
				.setPositiveButton("确定", new EmptyClickListener(this))
				.setIcon(R.drawable.xiaozi).create().show();
	}

}
