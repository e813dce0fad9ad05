/*
 * Checks the fetch path from TaskDispatcher to a FetchCallback. A submitted key is trimmed and
 * rejected with a warning off the main thread, so the callback never hears of it, and a
 * DeliverTask passes a found value to the callback but drops a null one. The callback adds every
 * value it gets to results.
 */
package app.cache.fetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.browser.TaskDispatcher;

@RunWith(RobolectricTestRunner.class)
public class FetchTaskTest {

    private final List<String> results = new ArrayList<String>();

    private final FetchCallback callback = new FetchCallback() {
        @Override
        public void onResult(String data) {
            results.add(data);
        }
    };

    /** The submitted key reaches CacheFetcher off the UI thread and stops at the hidden key pattern. */
    @Test
    public void submittedKeyStopsAtHiddenKeyPattern() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // The key is sent padded with spaces; the warning's text holds "[ADQQ]", showing they were
        // trimmed first.
        TaskDispatcher.getInstance(ctx).submitUrlRequest("id", "secret", false);
        TaskDispatcher.getInstance(ctx).submitTask(" ADQQ ", callback);

        ShadowLog.LogItem warning = null;
        // Polls the log up to 200 times, 10 ms apart, about 2 s in all, since the key is handled
        // on another thread.
        for (int i = 0; i < 200 && warning == null; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                if (item.type == Log.WARN && item.msg.contains("[ADQQ]")) {
                    warning = item;
                }
            }
            Thread.sleep(10);
        }
        assertTrue("CacheFetcher rejects the trimmed key", warning != null);
        // Drains the main looper so anything posted back for the callback arrives before the empty
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.isEmpty());
    }

    /** A found value is handed to the callback on the main thread. */
    @Test
    public void deliverTaskHandsValueToCallback() {
        Context ctx = RuntimeEnvironment.getApplication();
        FetchTask task = new FetchTask(ctx, callback, "Download");
        new DeliverTask(task, "value").run();
        // A null result is not delivered, so only "value" is recorded.
        new DeliverTask(task, null).run();
        assertEquals(1, results.size());
        assertEquals("value", results.get(0));
    }
}
