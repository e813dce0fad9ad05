package app.sdk.mobile.engine.client.webview.callback.chrome;

import android.app.Activity;

import app.ads.bridge.AdBridge;
import app.ads.bridge.Executor;
import app.webview.callback.NavigationListener;

/**
 * What a web view's clients answer to: the bridge to the page, the executor of its tasks and the
 * listener of its navigation. JavaScript dialogs need the bridge's activity as their owner.
 */
public class JsDialogHandler {

    private int mode;
    private AdBridge bridge;
    private Executor executor;
    private NavigationListener navigationListener;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setBridge(AdBridge bridge) {
        this.bridge = bridge;
    }

    public AdBridge getBridge() {
        return bridge;
    }

    public void setExecutor(Executor executor) {
        this.executor = executor;
    }

    public void setNavigationListener(NavigationListener listener) {
        this.navigationListener = listener;
    }

    /**
     * @return the activity that shows the page's dialogs, or null
     */
    public Activity getOwner() {
        return bridge != null ? bridge.getActivity() : null;
    }
}
