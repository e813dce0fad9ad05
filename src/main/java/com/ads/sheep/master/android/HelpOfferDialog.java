package com.ads.sheep.master.android;

import android.app.AlertDialog;

import app.cache.core.data.store.local.prefs.Prefs;
import com.ads.sheep.master.screen.GameScreen;

/**
 * Offers help and shows the remaining count. Prefs.helpNum is read when run executes, not
 * when the dialog is constructed.
 */
final class HelpOfferDialog implements Runnable {

	private GameHelper gameHelper;
	/**
	 * Accepting the offer starts this screen's countdown.
	 */
	final GameScreen gameScreen;

	HelpOfferDialog(GameHelper gameHelper, GameScreen gameScreen) {
		this.gameHelper = gameHelper;
		this.gameScreen = gameScreen;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(gameHelper.launcher)
				.setTitle("您好,我是小智")
				.setMessage("您还有" + Prefs.helpNum + "次机会,需要帮助吗?")
				.setPositiveButton("确定", new HelpAcceptListener(this))
				.setNegativeButton("取消", new HelpCancelListener(this))
				.setIcon(R.drawable.xiaozi).create().show();
	}

}
