/*
 * Checks the WebChromeClient that StorageUtils builds: with a null WebView and a handler given no
 * bridge, JavaScript dialogs are cancelled, and a geolocation prompt answers allow once, allow
 * always or deny by the button pressed. Answers serves as both the JsResult receiver and the
 * geolocation callback, and keeps the last allow and retain flags.
 */
package app.web.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ads.bridge.AdBridgeImpl;
import app.sdk.mobile.engine.client.webview.callback.chrome.JsDialogHandler;

@RunWith(RobolectricTestRunner.class)
public class ChromeClientTest {

    static final class Answers implements JsResult.ResultReceiver, GeolocationPermissions.Callback {
        boolean[] geo;

        public void onJsResultComplete(JsResult result) {
        }

        public void invoke(String origin, boolean allow, boolean retain) {
            // Stores allow and retain as a pair for comparison; stays null until the callback
            // runs.
            geo = new boolean[]{allow, retain};
        }
    }

    @Test
    public void dialogsOfAPageWithoutOwnerAreCancelled() {
        WebChromeClient client = StorageUtils.createChromeClient(new JsDialogHandler());
        Answers answers = new Answers();
        JsResult alert = new JsResult(answers);
        JsResult confirm = new JsResult(answers);
        JsPromptResult prompt = new JsPromptResult(answers);
        // Null WebView and empty texts; each result must end cancelled rather than left waiting.
        client.onJsAlert(null, "", "", alert);
        client.onJsConfirm(null, "", "", confirm);
        client.onJsPrompt(null, "", "", "", prompt);
        assertTrue(shadowOf(alert).wasCancelled());
        assertTrue(shadowOf(confirm).wasCancelled());
        assertTrue(shadowOf(prompt).wasCancelled());
    }

    @Test
    public void geolocationButtonsAllowOnceAllowAlwaysAndDeny() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JsDialogHandler handler = new JsDialogHandler();
        // Unlike the first test, the handler gets a bridge over a live activity, so the prompt can
        // show as an AlertDialog.
        handler.setBridge(new AdBridgeImpl(activity, null, null));
        WebChromeClient client = StorageUtils.createChromeClient(handler);
        int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL,
                DialogInterface.BUTTON_NEGATIVE};
        // Expected pairs per button: positive allows once (true, false), neutral allows and keeps
        // it (true, true), negative denies (false, false).
        boolean[][] expected = {{true, false}, {true, true}, {false, false}};
        for (int i = 0; i < buttons.length; i++) {
            Answers answers = new Answers();
            // A fresh Answers each round, so an answer left over from the previous button cannot
            // pass.
            client.onGeolocationPermissionsShowPrompt("origin", answers);
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            dialog.getButton(buttons[i]).performClick();
            // Lets the click's handling and the dialog's dismissal run before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertArrayEquals(expected[i], answers.geo);
            assertFalse(dialog.isShowing());
        }
    }
}
