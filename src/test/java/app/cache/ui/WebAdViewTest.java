package app.cache.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import app.browser.js.JsCallbackBridge;
import app.lib.browser.sdk.core.service.store.click.ShadowAdStore;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {WebAdViewTest.ShadowAdOverlay.class, ShadowAdStore.class},
        instrumentedPackages = {"app.cache.ui", "app.lib.browser.sdk.core.service.store.click"})
public class WebAdViewTest {

    /**
     * The overlay's colours are hidden and blank, so its class cannot initialise: the test skips
     * its static colours and runs the rest of it.
     */
    @Implements(AdOverlay.class)
    public static class ShadowAdOverlay {
        @Implementation
        protected static void __staticInitializer__() {
        }
    }

    @Test
    public void pageResultsCloseTheOverlayAndReportClicks() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdOverlay overlay = new AdOverlay(activity, new JSONObject(), 0, null);
        overlay.closeButton = new ImageButton(activity);
        WebAdView view = overlay.getContentView();
        // the page reaches the bridge under its (hidden, blank) name
        JsCallbackBridge bridge = (JsCallbackBridge) shadowOf(view.webView).getJavascriptInterface("");

        // 1002: the click, with the page's data, goes out as a tracked request
        ShadowAdStore.events.clear();
        bridge.onResult(1002, "{\"\": {\"x\": 12}}");
        assertEquals(1, ShadowAdStore.events.size());
        assertEquals("{\"x\":12}", ShadowAdStore.events.get(0).getPayload());

        // a click whose data holds an entry for its slot (0) goes out with that slot's address
        bridge.onResult(1002, "{\"\": {\"0\": {\"\": \"http://example.invalid/slot\"}}}");
        assertEquals("http://example.invalid/slot", ShadowAdStore.events.get(1).getUrl());

        // 1001: the overlay closes on the main thread
        bridge.onResult(1001, "{}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, overlay.closeButton.getVisibility());
    }
}
