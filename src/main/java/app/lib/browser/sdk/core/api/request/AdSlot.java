package app.lib.browser.sdk.core.api.request;

import java.io.Serializable;

/**
 * A place where an ad is to be loaded.
 */
public class AdSlot implements Serializable {
}
