/*
 * Handles confirming the quit by releasing the game helper first and then leaving the app in one
 * of two ways, chosen by the platform version.
 */
package com.ads.sheep.master.android;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

final class QuitConfirmListener implements OnClickListener {

	private QuitDialog quitDialog;

	QuitConfirmListener(QuitDialog quitDialog) {
		this.quitDialog = quitDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.quitDialog.gameHelper.release();
		// Above API level 7 it brings the home screen forward and then ends the process with
		// System.exit; at level 7 or below it asks ActivityManager to restart the package instead.
		if (android.os.Build.VERSION.SDK_INT > 7) {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			quitDialog.gameHelper.launcher.startActivity(intent);
			System.exit(0);
		} else {
			ActivityManager am = (ActivityManager) quitDialog.gameHelper.launcher
					.getSystemService(Context.ACTIVITY_SERVICE);
			am.restartPackage(quitDialog.gameHelper.launcher.getPackageName());
		}
	}

}
