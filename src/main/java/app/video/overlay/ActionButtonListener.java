/*
 * Handles taps on the details button that VideoPlayerController attaches in startPlayback. It
 * sends click tracking events for the controller's current item, choosing the event by whether the
 * URL contains ".apk", and then records a fast-mode statistic. The controller's context and item
 * must be set before a click arrives.
 */
package app.video.overlay;

import android.view.View;

import app.ads.EventTracker;
import app.cache.store.StringDecoder;
import app.video.StatsManager;
import app.video.VideoFrames;

final class ActionButtonListener implements View.OnClickListener {
    private VideoPlayerController controller;

    ActionButtonListener(VideoPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        EventTracker.trackEvent(this.controller.context, this.controller.item, 1);
        if (this.controller.item.url.contains(".apk")) {
            EventTracker.trackEvent(this.controller.context, this.controller.item, this.controller.item.url, 24);
        } else {
            EventTracker.trackEvent(this.controller.context, this.controller.item.referrer, this.controller.item.url, 0);
        }
        StatsManager.getInstance(this.controller.context).record(StringDecoder.decode(""), VideoFrames.modeFast);
    }
}
