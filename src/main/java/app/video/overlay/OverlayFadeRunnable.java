/*
 * Fades out the overlay's controls layout and attaches a FadeAnimatorListener, so the overlay is
 * hidden only after the fade completes.
 */
package app.video.overlay;

import app.browser.core.view.anim.util.AnimUtils;

final class OverlayFadeRunnable implements Runnable {
    private OverlayVideoView overlay;

    OverlayFadeRunnable(OverlayVideoView overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void run() {
        // If the fade cannot start, for example because controlsLayout is null, the exception is
        // dropped and nothing happens.
        try {
            AnimUtils.fadeOut(this.overlay.controlsLayout).addListener(new FadeAnimatorListener(this.overlay));
        } catch (Exception e) {
        }
    }
}
