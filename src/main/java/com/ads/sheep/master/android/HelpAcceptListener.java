/*
 * Handles accepting help by spending one help from the shared Prefs counter, then starting the
 * countdown on the game screen that the offering dialog holds.
 */
package com.ads.sheep.master.android;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import app.cache.core.data.store.local.prefs.Prefs;

final class HelpAcceptListener implements OnClickListener {

	private HelpOfferDialog helpDialog;

	HelpAcceptListener(HelpOfferDialog helpDialog) {
		this.helpDialog = helpDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Prefs.helpNum--;
		helpDialog.gameScreen.startCountdown();
	}

}
