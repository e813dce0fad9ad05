/*
 * Runnable that shows a dialog saying help is unavailable, with a close button that does nothing
 * and a share button that reaches the helper's share method through ShareHelpListener. gameHelper
 * stays package-visible so that listener can read it.
 */
package com.ads.sheep.master.android;

import android.app.AlertDialog;

final class NoHelpDialog implements Runnable {

	final GameHelper gameHelper;

	NoHelpDialog(GameHelper gameHelper) {
		this.gameHelper = gameHelper;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(gameHelper.launcher)
				.setTitle("您好,我是小智")
				.setMessage("无法帮助,智慧星不够,点击分享可以获取智慧星哦!")
				.setPositiveButton("关闭", new HelpDismissListener(this))
				.setNeutralButton("分享", new ShareHelpListener(this))
				.setIcon(R.drawable.xiaozi).create().show();
	}

}
