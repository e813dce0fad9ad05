package app.video.media;

import android.content.Context;

import java.io.File;

import app.ads.AdRequestParams;
import app.ads.CacheDirs;

/**
 * One video ad: where it plays from, where its click leads, and which progress marks are still to
 * be reported.
 */
public final class MediaItem extends AdRequestParams {
    public String remoteUrl;
    public String localPath;
    public String url;
    public int referrer;
    public String archiveName;
    public String extractDir;
    public boolean firstQuartilePending = true;
    public boolean midpointPending = true;
    public boolean thirdQuartilePending = true;

    /**
     * Points localPath at the downloaded copy of the video, or leaves it blank when there is none,
     * so that the player falls back to remoteUrl.
     */
    public final void prepare(Context context) {
        File file = CacheDirs.findFile(context, this.remoteUrl);
        this.localPath = file != null ? file.getPath() : "";
    }
}
