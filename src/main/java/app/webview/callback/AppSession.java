/*
 * Lazily creates one shared AppSession on the first getInstance call. The method is synchronized
 * and also locks the class, so concurrent callers all get the same instance.
 */
package app.webview.callback;

import app.browser.core.common.base.BaseManager;

public final class AppSession extends BaseManager {
    private static AppSession instance;
    private boolean loaded = false;

    public static synchronized AppSession getInstance() {
        AppSession appSession;
        synchronized (AppSession.class) {
            if (instance == null) {
                instance = new AppSession();
            }
            appSession = instance;
        }
        return appSession;
    }
}
