// Stand-in for ShareSDK's entry point (no registry serves it): only the member the game calls.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	/** The stand-in shares through Android's own chooser, so there is nothing to set up. */
	public static void initSDK(Context context) {
	}
}
