package app.lib.browser.sdk.core.api.request;

import java.util.ArrayList;

/**
 * Requests handed on together; the first one is shown.
 */
public final class AdRequestBatch extends ArrayList<AdRequest> {
}
