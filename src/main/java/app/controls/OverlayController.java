/*
 * Declares the overlay controls: show, dismiss, zoom in and zoom out.
 */
package app.controls;

public interface OverlayController {
    void dismiss();

    void show();

    void zoomIn();

    void zoomOut();
}
