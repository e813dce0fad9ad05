package app.cache.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestCacheTest {

    static final class Counter implements Listener {
        int failed;

        public void onClicked() {
        }

        public void onFailed() {
            failed++;
        }

        public void onShown() {
        }

        public void onClosed() {
        }
    }

    private static void waitFor(Counter listener, int failed) throws InterruptedException {
        for (int i = 0; i < 100 && listener.failed < failed; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void requestWithoutConfigFailsAndStaysReady() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RequestCache cache = RequestCache.getInstance(activity);
        // The hidden preference keys are all blank, so they share one entry, where the start
        // leaves the minimum interval (an int). A stored last-show time (a long), as a shown ad
        // leaves it, lets requestAd read the entry.
        cache.prefs.edit().putLong("", 0L).commit();
        Counter listener = new Counter();

        // no config is cached and none can be fetched (its address is hidden): the request fails
        cache.requestAd(activity, listener);
        waitFor(listener, 1);
        assertEquals(1, listener.failed);

        // nothing is left loading or paused: the next request runs again
        cache.requestAd(activity, listener);
        waitFor(listener, 2);
        assertEquals(2, listener.failed);
    }
}
