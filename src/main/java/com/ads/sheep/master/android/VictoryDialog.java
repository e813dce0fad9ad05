/*
 * Runnable that shows a congratulation dialog once all levels are finished, with a single close
 * button whose listener does nothing; run it on the UI thread.
 */
package com.ads.sheep.master.android;

import android.app.AlertDialog;

final class VictoryDialog implements Runnable {

	private GameHelper gameHelper;

	VictoryDialog(GameHelper gameHelper) {
		this.gameHelper = gameHelper;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(gameHelper.launcher)
				.setTitle("您好,我是小智")
				.setMessage("您真棒!游戏已经通关了,敬请期待更多的关卡,谢谢!")
				.setNegativeButton("关闭", new VictoryDismissListener(this))
				.setIcon(R.drawable.xiaozi).create().show();
	}

}
