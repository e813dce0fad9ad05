/*
 * Chrome client built on BaseChromeClient around a JsDialogHandler. Its video and custom-view
 * callbacks only forward to the parent, while it answers app-cache quota overflow itself.
 */
package app.web.client;

import app.sdk.mobile.engine.client.webview.callback.chrome.JsDialogHandler;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

final class ChromeClientAdapter extends BaseChromeClient {

	private ChromeClientAdapter(final JsDialogHandler anyHandler) {
		super(anyHandler);
	}

	/**
	 * Returns null instead of throwing when construction fails, so callers must handle a null
	 * client.
	 */
	static ChromeClientAdapter create(final JsDialogHandler client) {
		ChromeClientAdapter ret = null;
		try {
			ret = new ChromeClientAdapter(client);
		} catch (Throwable e) {
		}
		return ret;
	}

	@Override
	public final Bitmap getDefaultVideoPoster() {

		return super.getDefaultVideoPoster();
	}

	@Override
	public final View getVideoLoadingProgressView() {

		return super.getVideoLoadingProgressView();
	}

	@Override
	public final void onHideCustomView() {
		super.onHideCustomView();
	}

	@Override
	public final void onReachedMaxAppCacheSize(final long requiredStorage, final long quota,
			final WebStorage.QuotaUpdater quotaUpdater) {
		// the new quota is twice the required storage
		final long MAX_QUOTA = requiredStorage << 1;
		// For requiredStorage of 3,000 bytes the shift yields 6,000, which is granted whatever the
		// current quota was; an exception from the updater is dropped.
		try {
			quotaUpdater.updateQuota(MAX_QUOTA);
		} catch (Throwable e) {
		}
	}

	@Override
	public final void onShowCustomView(final View view,
			final WebChromeClient.CustomViewCallback callback) {

		super.onShowCustomView(view, callback);
	}

}
