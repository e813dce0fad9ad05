package app.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Opens the page of a video ad, such as the index page of its unpacked archive.
 */
public final class pcbusc extends Activity {
    private WebView webView;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.webView = new WebView(this);
        this.webView.getSettings().setJavaScriptEnabled(true);
        setContentView(this.webView);
        Intent intent = getIntent();
        if (intent.getBooleanExtra("isLoadUrl", false)) {
            this.webView.loadUrl(intent.getStringExtra("url"));
        }
    }

    @Override
    protected final void onDestroy() {
        this.webView.destroy();
        super.onDestroy();
    }
}
