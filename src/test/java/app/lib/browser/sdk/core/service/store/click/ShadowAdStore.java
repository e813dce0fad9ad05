package app.lib.browser.sdk.core.service.store.click;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import app.lib.browser.sdk.core.api.request.ClickEvent;

/**
 * Keeps the events that the library hands to {@link AdStore} instead of sending them.
 */
@Implements(AdStore.class)
public class ShadowAdStore {

    public static final List<ClickEvent> events = new ArrayList<ClickEvent>();
    public static final List<Integer> codes = new ArrayList<Integer>();

    @Implementation
    protected static void send(Context ctx, ClickEvent event, int code) {
        events.add(event);
        codes.add(code);
    }
}
