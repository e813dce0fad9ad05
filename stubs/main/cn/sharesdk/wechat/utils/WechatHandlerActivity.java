// Stand-in for ShareSDK's WeChat entry activity. WeChat itself can't run here, so the message it
// would send arrives as the starting intent: the extra "extInfo" makes it an app-extend message,
// and the extra "show" set to true makes it a "show" request rather than a "get" request.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		WXMediaMessage msg = new WXMediaMessage();
		if (intent.hasExtra("extInfo")) {
			WXAppExtendObject obj = new WXAppExtendObject();
			obj.extInfo = intent.getStringExtra("extInfo");
			msg.mediaObject = obj;
		}
		if (intent.getBooleanExtra("show", false)) {
			onShowMessageFromWXReq(msg);
		} else {
			onGetMessageFromWXReq(msg);
		}
		finish();
	}

	public void onGetMessageFromWXReq(WXMediaMessage msg) {
	}

	public void onShowMessageFromWXReq(WXMediaMessage msg) {
	}
}
