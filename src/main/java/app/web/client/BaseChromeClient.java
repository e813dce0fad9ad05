/*
 * Answers a page's location request with a dialog on the handler's owner activity: allow once,
 * allow always, or deny, each button's listener receiving the callback and origin to answer with.
 * When there is no owner, or the dialog throws while being built or shown, the request is denied
 * without being retained.
 */
package app.web.client;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.GeolocationPermissions;

import app.cache.store.StringDecoder;
import app.sdk.mobile.engine.client.webview.callback.chrome.JsDialogHandler;

/**
 * Chrome client that asks the user before a page gets the location: allow once, always, or deny.
 */
class BaseChromeClient extends DelegatingChromeClient {

	BaseChromeClient(final JsDialogHandler anyHandler) {
		super(anyHandler);
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(final String origin,
			final GeolocationPermissions.Callback callback) {
		Activity owner = null;
		try {
			owner = handler.getOwner();
		} catch (Throwable e) {
		}
		// Without an activity no dialog can be shown, so the origin is denied at once and the
		// answer is not remembered.
		if (owner == null) {
			callback.invoke(origin, false, false);
			return;
		}
		try {
			new AlertDialog.Builder(owner)
					.setMessage(origin)
					.setPositiveButton(StringDecoder.decode(""),
							new GeoAllowOnceListener(this, callback, origin))
					.setNeutralButton(StringDecoder.decode(""),
							new GeoAllowAlwaysListener(this, callback, origin))
					.setNegativeButton(StringDecoder.decode(""),
							new GeoDenyListener(this, callback, origin))
					.show();
		} catch (Throwable e) {
			callback.invoke(origin, false, false);
		}
	}
}
