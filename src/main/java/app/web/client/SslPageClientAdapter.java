/*
 * WebViewClient with the same forwarding as PageClientAdapter: page start, finish and errors go to
 * a NavigationListener after the parent's handling. It also cancels every SSL certificate error,
 * and URL-override decisions come from the listener.
 */
package app.web.client;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.webview.callback.NavigationListener;

final class SslPageClientAdapter extends WebViewClient {

	private NavigationListener listener;

	private SslPageClientAdapter(final NavigationListener l) {
		this.listener = l;
	}

	/**
	 * Returns null instead of throwing if construction fails, so callers must check the result.
	 */
	static SslPageClientAdapter create(final NavigationListener l) {
		SslPageClientAdapter ret = null;
		try {
			ret = new SslPageClientAdapter(l);
		} catch (Throwable e) {
		}
		return ret;
	}

	@Override
	public final void onPageFinished(final WebView view, final String url) {
		// Parent first, then the listener if set; listener exceptions are swallowed so the WebView
		// callback always completes.
		super.onPageFinished(view, url);

		try {
			if (listener != null) {
				listener.onPageFinished(view, url);
			}
		} catch (Throwable e) {
		}

	}

	@Override
	public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
		super.onPageStarted(view, url, favicon);

		try {
			if (listener != null) {
				listener.onPageStarted(view, url, favicon);
			}
		} catch (Throwable e) {
		}

	}

	@Override
	public final void onReceivedError(final WebView view, final int errorCode,
			final String description, final String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);

		try {
			if (listener != null) {
				listener.onReceivedError(view, errorCode, description, failingUrl);
			}
		} catch (Throwable e) {
		}

	}

	@Override
	public final void onReceivedSslError(final WebView view, final SslErrorHandler handler,
			final SslError error) {
		try {
			// Cancelling makes the WebView abandon loading the page whose certificate failed; the
			// listener is not told about SSL errors.
			handler.cancel();
		} catch (Throwable e) {
		}

	}

	@Override
	public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		// No null check or catch here, so the listener must be non-null; its true keeps the
		// WebView from loading the URL itself.
		return listener.shouldOverrideUrl(view, url);
	}

}
