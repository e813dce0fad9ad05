/*
 * Runnable that shows the quit confirmation on the launcher, with confirm placed as the neutral
 * button and cancel as the negative one. Both fields are package-visible so QuitConfirmListener
 * can reach gameHelper and QuitCancelListener can reach the menu.
 */
package com.ads.sheep.master.android;

import android.app.AlertDialog;

import com.ads.sheep.master.screen.MainMenuScreen;

final class QuitDialog implements Runnable {

	final MainMenuScreen menu;
	GameHelper gameHelper;

	QuitDialog(GameHelper gameHelper, MainMenuScreen menu) {
		this.gameHelper = gameHelper;
		this.menu = menu;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(gameHelper.launcher)
				.setTitle("您好,我是小智").setMessage("确定要退出游戏吗?")
				.setNeutralButton("确定", new QuitConfirmListener(this))
				.setNegativeButton("取消", new QuitCancelListener(this))
				.setIcon(R.drawable.xiaozi).create().show();
	}

}
