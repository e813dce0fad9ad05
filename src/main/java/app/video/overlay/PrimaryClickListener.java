/*
 * Handles taps on the thumbnail image. When the overlay holds a video source, it sends click
 * tracking events for that source, restarts the video through the controller, hides the thumbnail
 * container and records a slow-mode statistic. VideoPlayerController.onClick sets videoSource
 * before calling showControls.
 */
package app.video.overlay;

import android.view.View;

import app.ads.EventTracker;
import app.cache.store.StringDecoder;
import app.video.StatsManager;
import app.video.VideoFrames;

final class PrimaryClickListener implements View.OnClickListener {
    private OverlayVideoView overlay;

    PrimaryClickListener(OverlayVideoView overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View v) {
        // A tap before any videoSource has been assigned does nothing.
        if (overlay.videoSource != null) {
            EventTracker.trackEvent(PlayerOverlay.appContext, overlay.videoSource, 1);
            if (overlay.videoSource.url.contains(".apk")) {
                EventTracker.trackEvent(PlayerOverlay.appContext, overlay.videoSource, overlay.videoSource.url, 24);
            } else {
                EventTracker.trackEvent(PlayerOverlay.appContext, overlay.videoSource.referrer, overlay.videoSource.url, 0);
            }
            if (overlay.controller != null) {
                overlay.controller.startVideo();
            }
            overlay.thumbContainer.setVisibility(View.GONE);
            StatsManager.getInstance(PlayerOverlay.appContext).record(StringDecoder.decode(""), VideoFrames.modeSlow);
        }
    }
}
