/*
 * Button listener with no action, so clicking only dismisses the dialog; the dialog argument is
 * ignored.
 */
package com.ads.sheep.master.android;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class EmptyClickListener implements OnClickListener {

	EmptyClickListener(NetworkErrorDialog networkErrorDialog) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

}
