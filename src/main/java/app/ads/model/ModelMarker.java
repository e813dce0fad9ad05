package app.ads.model;

/**
 * Marker interface.
 */
public interface ModelMarker {
}
