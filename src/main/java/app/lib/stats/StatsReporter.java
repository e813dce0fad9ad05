package app.lib.stats;

import java.util.HashMap;

import app.lib.browser.sdk.core.service.engine.AdEngine;
import app.webview.callback.WebRequestFilter;

/**
 * Hands the ad events to the pages that asked for them: each page registers under the tag of its
 * callback, and a report runs the given script in that page on the main thread.
 */
public final class StatsReporter {

    private static StatsReporter instance;

    private final HashMap<String, WebRequestFilter> pages = new HashMap<String, WebRequestFilter>();

    public static synchronized StatsReporter getInstance() {
        if (instance == null) {
            instance = new StatsReporter();
        }
        return instance;
    }

    public final synchronized void register(String tag, WebRequestFilter page) {
        pages.put(tag, page);
    }

    public final void report(String tag, String script) {
        final WebRequestFilter page;
        synchronized (this) {
            page = pages.get(tag);
        }
        if (page != null) {
            AdEngine.getInstance().post(new ReportTask(page, script));
        }
    }

    private static final class ReportTask implements Runnable {
        private final WebRequestFilter page;
        private final String script;

        ReportTask(WebRequestFilter page, String script) {
            this.page = page;
            this.script = script;
        }

        @Override
        public final void run() {
            try {
                page.loadUrl(script);
            } catch (Throwable e) {
            }
        }
    }
}
