/*
 * Polls the controller's VideoView on each run, reports playback milestones for the item, updates
 * the remaining-seconds display, and reschedules itself through scheduleProgressUpdate. The loop
 * repeats about once a second until the position comes within 500 ms of the end, or stops at once
 * if the duration is not positive.
 */
package app.video.overlay;

import app.ads.AdRequester;

final class ProgressUpdater implements Runnable {
    private VideoPlayerController controller;

    ProgressUpdater(VideoPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        try {
            if (this.controller.videoView != null) {
                // duration starts at -1 in the controller's constructor and is read lazily here
                // while still unknown.
                if (this.controller.duration == -1) {
                    this.controller.duration = this.controller.videoView.getDuration();
                }
                int position = this.controller.videoView.getCurrentPosition();

                // Each progress mark is reported once, in order
                if (this.controller.item.firstQuartilePending) {
                    // Only one milestone is checked per run because of the else-if chain, so the
                    // midpoint check begins only after the first-quartile flag is cleared. With a
                    // duration of 20000 ms, 110 is sent once the position passes 5000.
                    if (position > this.controller.duration / 4) {
                        AdRequester.reportRequest(this.controller.context, this.controller.item, 110);
                        this.controller.item.firstQuartilePending = false;
                    }
                } else if (this.controller.item.midpointPending) {
                    if (position > this.controller.duration / 2) {
                        AdRequester.reportRequest(this.controller.context, this.controller.item, 111);
                        this.controller.item.midpointPending = false;
                    }
                } else if (this.controller.item.thirdQuartilePending && position > this.controller.duration * 0.75) {
                    AdRequester.reportRequest(this.controller.context, this.controller.item, 112);
                    this.controller.item.thirdQuartilePending = false;
                }

                // For example, duration 20000 and position 12300 give (7700)/1000 = 7 seconds,
                // truncated. From position 19500 onward no new run is posted, which ends the loop.
                if (position < this.controller.duration - 500 && this.controller.duration > 0) {
                    int remaining = (this.controller.duration - position) / 1000;
                    // While the video is paused or suspended the display is frozen, but the loop
                    // keeps running.
                    if (!this.controller.resumePending) {
                        this.controller.overlay.setRemainingSeconds(remaining);
                    }
                    this.controller.scheduleProgressUpdate();
                }
            }
        } catch (Exception e) {
        }
    }
}
