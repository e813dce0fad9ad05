/*
 * Posted by startPlayback 500 ms after the video path is set. It makes the controller's VideoView
 * visible unless the view has been released in the meantime.
 */
package app.video.overlay;

import android.view.View;

final class ShowVideoRunnable implements Runnable {
    private VideoPlayerController controller;

    ShowVideoRunnable(VideoPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        try {
            if (this.controller.videoView != null) {
                this.controller.setVideoVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }
}
