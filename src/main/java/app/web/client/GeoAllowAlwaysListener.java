/*
 * Dialog button listener that grants geolocation to one origin and asks the WebView to remember
 * the grant, then closes the dialog.
 */
package app.web.client;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

final class GeoAllowAlwaysListener implements DialogInterface.OnClickListener {

	private GeolocationPermissions.Callback callback;
	private String origin;

	GeoAllowAlwaysListener(final BaseChromeClient outer,
			final GeolocationPermissions.Callback callback, final String origin) {
		this.callback = callback;
		this.origin = origin;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		try {
			// invoke(origin, allow, retain) is called with allow and retain both true; if it
			// throws, cancel is skipped and the dialog stays open.
			this.callback.invoke(this.origin, true, true);
			dialog.cancel();
		} catch (Throwable e) {
		}
	}
	
}
