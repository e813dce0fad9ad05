package app.ads.bridge;

/**
 * Listener attached to a {@link BaseResponder}.
 */
public interface Listener {
}
