// Stand-in for ShareSDK's one-key-share result callback: the game only creates it and hands it on.
package cn.sharesdk.onekeyshare;

public class OneKeyShareCallback {
}
