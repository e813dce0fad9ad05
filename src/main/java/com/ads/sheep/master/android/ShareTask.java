/*
 * Runnable that initialises ShareSDK and opens its one-key share editor as a dialog. The editor is
 * filled with the app name as title, a fixed promotion text, the helper's image path and the
 * launcher's download URL.
 */
package com.ads.sheep.master.android;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OneKeyShareCallback;
import cn.sharesdk.onekeyshare.OnekeyShare;

final class ShareTask implements Runnable {

	private GameHelper gameHelper;

	ShareTask(GameHelper gameHelper) {
		this.gameHelper = gameHelper;
	}

	@Override
	public final void run() {
		ShareSDK.initSDK(gameHelper.launcher);
		OnekeyShare oks = new OnekeyShare();
		// 分享时Notification的图标和文字
		oks.setNotification(R.drawable.ic_launcher,
				gameHelper.launcher.getContext().getString(R.string.app_name));
		oks.setTitle(gameHelper.launcher.getContext().getString(
				R.string.app_name));
		oks.setText("如果您觉得够聪明,就来玩吧!这也是一款不错的亲子游戏哦!");
		oks.setImagePath(gameHelper.imagePath);
		// downloadUrl stays null until the Download fetch callback has delivered, so sharing
		// before then passes a null link.
		oks.setUrl(gameHelper.launcher.getDownloadUrl());
		// 编辑页面显示为Dialog模式
		oks.setDialogMode();
		// 在自动授权时禁用SSO方式
		oks.disableSSOWhenAuthorize();
		// 快捷分享的操作结果通过OneKeyShareCallback回调
		oks.setCallback(new OneKeyShareCallback());
		oks.show(gameHelper.launcher.getContext());
	}

}
