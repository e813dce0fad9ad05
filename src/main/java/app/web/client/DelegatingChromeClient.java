/*
 * WebChromeClient that consults a JsDialogHandler before each JavaScript alert, confirm or prompt.
 * When the handler reports no owner, the dialog is cancelled and the call reports it handled, so
 * no dialog appears; otherwise the platform default runs. If the default handling throws, the
 * result is cancelled and the call still returns true.
 */
package app.web.client;

import app.sdk.mobile.engine.client.webview.callback.chrome.JsDialogHandler;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class DelegatingChromeClient extends WebChromeClient {

	/**
	 * Read through getOwner on every dialog. A null handler makes the owner check throw, which is
	 * caught, so the default handling runs.
	 */
	protected JsDialogHandler handler;

	DelegatingChromeClient(final JsDialogHandler anyHandler) {
		this.handler = anyHandler;
	}

	@Override
	public boolean onJsAlert(final WebView view, final String url, final String message,
			final JsResult result) {
		// Returning true tells the WebView the dialog was handled here; cancelling the result lets
		// the page's script continue instead of waiting for an answer.
		boolean ret = true;
		try {
			if (handler.getOwner() == null) {
				result.cancel();
				return ret;
			}
		} catch (Throwable e) {

		}
		try {
			ret = super.onJsAlert(view, url, message, result);
		} catch (Throwable e) {
			try {
				result.cancel();
			} catch (Throwable e2) {
			}
		}
		return ret;
	}

	@Override
	public boolean onJsConfirm(final WebView view, final String url, final String message,
			final JsResult result) {
		boolean ret = true;
		try {
			if (handler.getOwner() == null) {
				result.cancel();
				return ret;
			}
		} catch (Throwable e) {

		}
		try {
			ret = super.onJsConfirm(view, url, message, result);
		} catch (Throwable e) {
			try {
				result.cancel();
			} catch (Throwable e2) {
			}
		}
		return ret;
	}

	@Override
	public boolean onJsPrompt(final WebView view, final String url, final String message,
			final String defaultValue, final JsPromptResult result) {
		boolean ret = true;
		// Stays false if getOwner throws, so a failing owner check falls through to the default
		// prompt. The cancel is wrapped separately, so if it fails the call still returns true.
		boolean noOwner = false;
		try {
			noOwner = handler.getOwner() == null;
		} catch (Throwable e) {

		}
		if (noOwner) {
			try {
				result.cancel();
			} catch (Throwable e) {
			}
			return ret;
		}
		try {
			ret = super.onJsPrompt(view, url, message, defaultValue, result);
		} catch (Throwable e) {
			try {
				result.cancel();
			} catch (Throwable e2) {
			}
		}
		return ret;
	}

	@Override
	public void onProgressChanged(final WebView view, final int newProgress) {
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(final WebView view, final String title) {
		super.onReceivedTitle(view, title);
	}

}
