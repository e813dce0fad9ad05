/*
 * Extends PlayerOverlay so that a show following a hide fades the controls in, and lazily builds a
 * clickable thumbnail layer used while playback is paused. hide sets pendingFadeIn and the next
 * show consumes it, so the fade runs only when the two alternate. The package-visible controller
 * field is read by the click listeners here to restart playback.
 */
package app.video.overlay;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.view.View;

public final class OverlayVideoView extends PlayerOverlay {
    /**
     * Set by hide and cleared by the next show; it decides whether show animates the controls'
     * alpha.
     */
    private boolean pendingFadeIn;
    private Context context;
    VideoPlayerController controller;

    public OverlayVideoView(Context context, boolean singleMode, int adsMode) {
        super(context, singleMode, adsMode);
        this.context = context;
    }

    @Override
    public final void hide() {
        this.pendingFadeIn = true;
        super.hide();
    }

    public final void setController(final VideoPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public final void show() {
        try {
            if (!this.pendingFadeIn) {
                super.show();
                return;
            }
            // Cleared before super.show, so a second show without a hide in between does not fade
            // again.
            this.pendingFadeIn = false;
            super.show();
            View controlsLayout = this.controlsLayout;
            if (controlsLayout != null) {
                try {
                    // Fade the controls back in after they were hidden
                    if (controlsLayout.getVisibility() == View.VISIBLE && Build.VERSION.SDK_INT >= 14) {
                        try {
                            // Alpha goes from 0 to 1 over 400 ms, and only when the layout is
                            // already visible after super.show.
                            ObjectAnimator.ofFloat(controlsLayout, "alpha", new float[]{0.0f, 1.0f}).setDuration(400L).start();
                        } catch (Exception e) {
                        }
                    }
                } catch (Exception e2) {
                }
            }
        } catch (Exception e3) {
        }
    }

    public final void showControls() {
        try {
            // The thumbnail views and their listeners are built only on the first call; later
            // calls just make the container visible.
            if (this.thumbContainer == null || this.thumbnailView == null) {
                initThumbnail();
                this.thumbnailView.setOnClickListener(new PrimaryClickListener(this));
                this.thumbContainer.setOnClickListener(new CloseClickListener(this));
            }
            this.thumbContainer.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
