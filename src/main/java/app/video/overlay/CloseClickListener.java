/*
 * Handles taps on the thumbnail container shown by OverlayVideoView.showControls. It restarts
 * playback through the overlay's controller when one is set, then hides the container again.
 */
package app.video.overlay;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    private OverlayVideoView overlay;

    CloseClickListener(OverlayVideoView overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View v) {
        if (this.overlay.controller != null) {
            this.overlay.controller.startVideo();
        }
        this.overlay.thumbContainer.setVisibility(View.GONE);
    }
}
