/*
 * Handles the share button of the no-help dialog by calling share on the helper that NoHelpDialog
 * holds, with no other state change.
 */
package com.ads.sheep.master.android;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class ShareHelpListener implements OnClickListener {

	private NoHelpDialog noHelpDialog;

	ShareHelpListener(NoHelpDialog noHelpDialog) {
		this.noHelpDialog = noHelpDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		noHelpDialog.gameHelper.share();
	}

}
