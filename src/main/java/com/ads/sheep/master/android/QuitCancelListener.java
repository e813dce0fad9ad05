/*
 * Handles cancelling the quit dialog by calling setBackReady(true) on the main menu screen the
 * dialog holds.
 */
package com.ads.sheep.master.android;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class QuitCancelListener implements OnClickListener {

	private QuitDialog quitDialog;

	QuitCancelListener(QuitDialog quitDialog) {
		this.quitDialog = quitDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		quitDialog.menu.setBackReady(true);
	}

}
