package app.lib.browser.sdk.core.webview.client.popup;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

import app.lib.browser.sdk.core.api.request.ExtendedAdRequest;

/**
 * Shows an ad's page in a dialog on top of the activity.
 */
public final class ActivityAdTask implements Runnable {
    private Activity activity;
    private ExtendedAdRequest request;

    public ActivityAdTask(Activity activity, ExtendedAdRequest request) {
        this.activity = activity;
        this.request = request;
    }

    public final void run() {
        try {
            if (activity.isFinishing()) {
                return;
            }
            WebView view = new WebView(activity);
            view.getSettings().setJavaScriptEnabled(true);
            view.loadUrl(request.getUrl());
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(view);
            dialog.show();
        } catch (Throwable ignored) {
        }
    }
}
