/*
 * Places a full-size VideoView in a host view group and plays one MediaItem under an
 * OverlayVideoView. startPlayback picks a local file or a remote URL, starts the video and begins
 * the ProgressUpdater loop on a main-looper Handler. The pause, suspend, resume and startVideo
 * methods share savedPosition and resumePending to track a stopped state. Clicks on the overlay
 * are routed by VideoFrames.currentMode and by whether the item URL contains ".apk". They lead to
 * tracking calls, to opening extracted content in a browser activity, or to pausing and showing
 * the thumbnail controls. releasePlayer nulls videoView, which most methods check before acting.
 */
package app.video.overlay;

import app.ads.AdRequester;
import app.ads.EventTracker;
import app.cache.store.StringDecoder;
import app.video.VideoFrames;
import app.video.media.MediaItem;
import app.video.pcbusc;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;

public final class VideoPlayerController implements MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener, View.OnClickListener {
    /**
     * In milliseconds; -1 means not yet known, and it is filled in by startPlayback or
     * ProgressUpdater.
     */
    int duration;
    private Handler handler;
    Context context;
    OverlayVideoView overlay;
    MediaItem item;
    /**
     * Captured by pauseVideo and suspendPlayback, and used by resumePlayback to seek back.
     */
    private int savedPosition;
    /**
     * True while playback is paused or suspended. It suppresses remaining-time updates in
     * ProgressUpdater and tells startVideo and resumePlayback to restart.
     */
    boolean resumePending;
    /**
     * The last system UI flags seen, so SystemUiVisibilityListener can tell which bits changed.
     */
    int lastUiVisibility;
    VideoView videoView;

    public VideoPlayerController(Context context, View view, MediaItem videoSource, OverlayVideoView videoOverlay) {
        this.savedPosition = 0;
        this.resumePending = false;
        this.lastUiVisibility = 0;
        this.duration = -1;
        // Exceptions are caught, so when a step fails, the fields assigned after it stay null.
        try {
            this.context = context;
            // The Handler is on the main looper, so progress updates run on the UI thread.
            this.handler = new Handler(this.context.getMainLooper());
            this.videoView = new VideoView(this.context);
            this.item = videoSource;
            this.overlay = videoOverlay;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            ((ViewGroup) view).addView(this.videoView, layoutParams);
            // With no overlay supplied, a default one is built with singleMode false and adsMode
            // 2.
            if (this.overlay == null) {
                this.overlay = new OverlayVideoView(this.context, false, 2);
            }
            this.videoView.setZOrderMediaOverlay(true);
            this.overlay.setController(this);
            this.overlay.setOnClickListener(this);
            this.item.prepare(this.context);
            this.videoView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this));
        } catch (Exception e) {
        }
    }

    public final void scheduleProgressUpdate() {
        if (this.handler != null) {
            // Each call posts a new ProgressUpdater one second later, and ProgressUpdater calls
            // this again itself, so an extra call while a loop is running starts a second loop.
            this.handler.postDelayed(new ProgressUpdater(this), 1000L);
        }
    }

    public final void setVideoVisibility(int visibility) {
        try {
            if (this.videoView != null) {
                this.videoView.setVisibility(visibility);
            }
        } catch (Exception e) {
        }
    }

    public final VideoView getVideoView() {
        return this.videoView;
    }

    public final boolean startPlayback() {
        boolean playing = false;
        try {
            if (this.videoView != null) {
                File videoFile = new File(this.item.localPath);
                // The local file is used when its path is not blank and the file exists; otherwise
                // the remote URL is streamed.
                if (!StringDecoder.isBlank(this.item.localPath) && videoFile.exists()) {
                    this.videoView.setVideoPath(this.item.localPath);
                } else {
                    this.videoView.setVideoPath(this.item.remoteUrl);
                }
                // The view is shown 500 ms later by ShowVideoRunnable.
                this.videoView.postDelayed(new ShowVideoRunnable(this), 500L);
                this.videoView.start();
                scheduleProgressUpdate();
                // VideoView reports -1 until the media is prepared; in that case ProgressUpdater
                // fetches the duration later.
                this.duration = this.videoView.getDuration();
                this.overlay.soundIcon.setVisibility(View.VISIBLE);
                this.overlay.titleText.setVisibility(View.VISIBLE);
                this.overlay.show();
                this.overlay.showDetailsState();
                this.overlay.remainingText.setVisibility(View.INVISIBLE);
                TextView actionButton = this.overlay.getDetailsButton();
                // The label depends on ".apk", and the click listener is attached only when the
                // URL is not blank and the button exists.
                if (!StringDecoder.isBlank(this.item.url) && actionButton != null) {
                    if (this.item.url.contains(".apk")) {
                        actionButton.setText("");
                    } else {
                        actionButton.setText("");
                    }
                    actionButton.setOnClickListener(new ActionButtonListener(this));
                }
                // Returns true only if every step above completed without an exception.
                playing = true;
            }
        } catch (Exception e) {
        }
        return playing;
    }

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Returning false leaves info events unhandled.
        return false;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    }

    public final void resumePlayback() {
        try {
            // Acts only after a pause or suspend has recorded a position.
            if (this.videoView != null && this.resumePending) {
                this.videoView.seekTo(this.savedPosition);
                this.videoView.resume();
                this.resumePending = false;
            }
        } catch (Exception e) {
        }
    }

    public final void suspendPlayback() {
        try {
            if (this.videoView != null) {
                this.resumePending = true;
                this.savedPosition = this.videoView.getCurrentPosition();
                this.videoView.suspend();
            }
        } catch (Exception e) {
        }
    }

    public final void startVideo() {
        try {
            if (this.videoView != null) {
                // A video that is not playing is treated as resumable, so start runs whenever the
                // video is stopped or a resume is already pending.
                if (!this.videoView.isPlaying()) {
                    this.resumePending = true;
                }
                if (this.resumePending) {
                    this.videoView.start();
                    this.resumePending = false;
                }
            }
        } catch (Exception e) {
        }
    }

    public final void pauseVideo() {
        try {
            if (this.videoView != null) {
                // Same bookkeeping as suspendPlayback, but pause keeps the media loaded.
                this.resumePending = true;
                this.savedPosition = this.videoView.getCurrentPosition();
                this.videoView.pause();
            }
        } catch (Exception e) {
        }
    }

    public final void releasePlayer() {
        if (this.videoView != null) {
            this.videoView.stopPlayback();
            this.videoView.destroyDrawingCache();
            // Once this is null, the other playback methods do nothing.
            this.videoView = null;
            this.overlay.release();
            System.gc();
        }
    }

    @Override
    public final void onClick(View v) {
        boolean hasExtractedContent = false;
        try {
            // Only clicks on the overlay itself are handled.
            if (v != this.overlay) {
                return;
            }
            // Items whose URL lacks ".apk" skip to the tracking calls at the end.
            if (this.item.url.contains(".apk")) {
                // In mode 0, layout mode 1 checks for extracted content. Mode 0 with another
                // layout, and mode 1, fall through to show the thumbnail controls and pause. Mode
                // 2 sends tracking only, and any other mode does nothing.
                switch (VideoFrames.currentMode) {
                    case 0:
                        if (this.overlay.getLayoutMode() == 1) {
                            // An extracted zip archive with an index page is opened in the browser activity
                            if (this.item.archiveName != null && this.item.archiveName.length() > 4 && this.item.archiveName.substring(this.item.archiveName.length() - 4, this.item.archiveName.length()).equals(".zip")) {
                                // For example, archiveName "pack.zip" has length 8 and its last
                                // four characters match, so the extract directory is checked.
                                File file = new File(this.item.extractDir);
                                File indexFile = new File(this.item.extractDir + "/index.html");
                                if (file.exists() && file.isDirectory() && indexFile.exists()) {
                                    hasExtractedContent = true;
                                }
                            }
                            // This branch is reached only for ".apk" URLs, so the condition
                            // reduces to hasExtractedContent.
                            if (this.item.url.contains(".apk") ? hasExtractedContent : true) {
                                if (!StringDecoder.isBlank(this.item.extractDir)) {
                                    String file_uri = "file://" + this.item.extractDir + "/index.html" + "?" + "rp" + "=" + 0;
                                    Intent intent = new Intent(this.context, pcbusc.class);
                                    intent.putExtra("isLoadUrl", true);
                                    intent.putExtra("url", file_uri);
                                    this.context.startActivity(intent);
                                    return;
                                }
                                String url = this.item.url;
                                AdRequester.reportRequest(this.context, this.item, 8);
                                EventTracker.trackEvent(this.context, 0, url, 10);
                                return;
                            }
                            // Here the video is paused before the controls appear, whereas the
                            // fall-through path below pauses after showing them.
                            pauseVideo();
                            this.overlay.videoSource = this.item;
                            this.overlay.showControls();
                            return;
                        }
                        break;
                    case 1:
                        break;
                    case 2:
                        EventTracker.trackEvent(this.context, this.item, this.item.url, 24);
                        AdRequester.reportRequest(this.context, this.item, 1);
                        return;
                    default:
                        return;
                }
                this.overlay.videoSource = this.item;
                this.overlay.showControls();
                pauseVideo();
                return;
            }
            // For URLs without ".apk", the click only sends tracking and a report; playback is not
            // paused.
            EventTracker.trackEvent(this.context, 0, this.item.url, 10);
            AdRequester.reportRequest(this.context, this.item, 8);
        } catch (Exception e) {
        }
    }
}
