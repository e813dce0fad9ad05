/*
 * Waits for the fade-out started by OverlayFadeRunnable to finish before calling the overlay's
 * hide. That hide also marks the overlay so its next show fades the controls back in.
 */
package app.video.overlay;

import android.animation.Animator;

final class FadeAnimatorListener implements Animator.AnimatorListener {
    private OverlayVideoView overlay;

    FadeAnimatorListener(OverlayVideoView overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.overlay.hide();
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
