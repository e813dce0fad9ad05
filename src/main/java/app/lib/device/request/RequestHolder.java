package app.lib.device.request;

/**
 * Request attached to a shown ad; AdOverlay only tests whether it has one.
 */
public final class RequestHolder {
}
