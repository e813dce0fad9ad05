// Stand-in for ShareSDK's one-key share: called members only. show() does the share on Android
// itself, as an ACTION_SEND chooser carrying the title, text, URL and image that were set.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class OnekeyShare {

	private String title;
	private String text;
	private String imagePath;
	private String url;

	/** The chooser shows no notification, so the icon and text are not kept. */
	public void setNotification(int icon, String title) {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/** The chooser is always a dialog. */
	public void setDialogMode() {
	}

	/** No platform sign-in happens here. */
	public void disableSSOWhenAuthorize() {
	}

	/** The chooser reports no result, so the callback is never called. */
	public void setCallback(OneKeyShareCallback callback) {
	}

	public void show(Context context) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, url == null ? text : text + " " + url);
		if (imagePath != null) {
			send.setType("image/*");
			send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
		} else {
			send.setType("text/plain");
		}
		context.startActivity(Intent.createChooser(send, title));
	}
}
