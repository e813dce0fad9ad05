package app.browser;

import android.app.Activity;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebView;

import app.lib.browser.sdk.core.api.request.AdRequest;

/**
 * Shows the page of the {@link AdRequest} that started it: its content is posted to its url when
 * it has some, otherwise the url is loaded.
 */
public class BrowserActivity extends Activity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        AdRequest request = (AdRequest) getIntent().getSerializableExtra(AdRequest.EXTRA_KEY);
        if (request != null) {
            if (request.getContentType() == 2 && request.getContent() != null) {
                webView.postUrl(request.getUrl(), Base64.decode(request.getContent(), Base64.DEFAULT));
            } else {
                webView.loadUrl(request.getUrl());
            }
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
