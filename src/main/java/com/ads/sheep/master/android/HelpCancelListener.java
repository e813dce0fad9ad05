/*
 * Cancel button listener with no action, so the help count is left unchanged and the dialog just
 * closes.
 */
package com.ads.sheep.master.android;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class HelpCancelListener implements OnClickListener {

	HelpCancelListener(HelpOfferDialog helpOfferDialog) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

}
