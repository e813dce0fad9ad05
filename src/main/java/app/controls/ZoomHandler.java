/*
 * Receives zoom requests: zoom in, zoom out and reset.
 */
package app.controls;

public interface ZoomHandler {
    void onZoomIn();

    void onZoomOut();

    void onZoomReset();
}
