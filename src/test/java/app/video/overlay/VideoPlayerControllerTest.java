/*
 * Checks that VideoPlayerController reports playback quartiles through AdStore and counts down the
 * time left, and that the overlay's sound icon mutes and restores the music volume. ShadowAdStore
 * records each report code instead of sending it; its lists are static and last across tests, so
 * they are cleared before use.
 */
package app.video.overlay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.RelativeLayout;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.lib.browser.sdk.core.service.store.click.ShadowAdStore;
import app.video.media.MediaItem;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAdStore.class,
        instrumentedPackages = "app.lib.browser.sdk.core.service.store.click")
public class VideoPlayerControllerTest {

    @Test
    public void overlayCountsDownAndReportsQuartiles() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MediaItem item = new MediaItem();
        item.remoteUrl = "video.mp4";
        VideoPlayerController controller =
                new VideoPlayerController(activity, new RelativeLayout(activity), item, null);
        // With a 20000 ms duration the quartiles fall at 5000, 10000 and 15000 ms, and each seek
        // target lies just past one of them.
        shadowOf(controller.getVideoView()).setDuration(20000);
        ShadowAdStore.codes.clear();
        controller.startPlayback();

        int[] positions = {6000, 11000, 16000};
        for (int position : positions) {
            controller.getVideoView().seekTo(position);
            // One second of looper time after each seek lets the progress check run, so each
            // crossing is seen on its own.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // first quartile, midpoint and third quartile, each once
        assertEquals(Arrays.asList(110, 111, 112), ShadowAdStore.codes);
        // 20000 ms - 16000 ms leaves 4 s, shown in the overlay's remaining-time text.
        assertEquals("剩余 4 秒", controller.overlay.remainingText.getText().toString());
    }

    @Test
    public void soundIconMutesAndUnmutes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Volume 7 rather than the maximum, so the unmute check shows the earlier level itself
        // comes back.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        OverlayVideoView overlay = new OverlayVideoView(activity, false, 2);

        overlay.soundIcon.performClick();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        overlay.soundIcon.performClick();
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
