/*
 * Watches the system UI flags of the controller's VideoView and shows the overlay again when the
 * navigation bar comes back.
 */
package app.video.overlay;

import android.view.View;

final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    private VideoPlayerController controller;

    SystemUiVisibilityListener(VideoPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // XOR with the previous flags gives the bits that changed. The overlay is shown only when
        // HIDE_NAVIGATION changed and is now clear.
        int changed = this.controller.lastUiVisibility ^ visibility;
        this.controller.lastUiVisibility = visibility;
        if ((changed & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0 && (visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
            this.controller.overlay.show();
        }
    }
}
