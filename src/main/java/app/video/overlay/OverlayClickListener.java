/*
 * Click listener that the overlay attaches to its sound icon; each click calls toggleMute on the
 * overlay's current soundIcon.
 */
package app.video.overlay;

import android.view.View;

final class OverlayClickListener implements View.OnClickListener {
    private PlayerOverlay overlay;

    OverlayClickListener(PlayerOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View v) {
        this.overlay.soundIcon.toggleMute();
    }
}
