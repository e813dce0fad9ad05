// Stand-in for WeChat's media message as ShareSDK hands it on: the one field the game reads.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

	public Object mediaObject;
}
