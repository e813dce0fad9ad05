// Stand-in for WeChat's app-extend message content: the one field the game reads.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {

	public String extInfo;
}
