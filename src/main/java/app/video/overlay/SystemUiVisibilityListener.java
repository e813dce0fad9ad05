package app.video.overlay;

import android.view.View;

final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    private VideoPlayerController controller;

    SystemUiVisibilityListener(VideoPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        int changed = this.controller.lastUiVisibility ^ visibility;
        this.controller.lastUiVisibility = visibility;
        if ((changed & 2) != 0 && (visibility & 2) == 0) {
            this.controller.overlay.show();
        }
    }
}
