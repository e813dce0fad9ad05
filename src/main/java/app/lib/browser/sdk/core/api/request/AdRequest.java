package app.lib.browser.sdk.core.api.request;

import java.io.Serializable;

import app.controls.PageSnapshot;

/**
 * A request for an ad page: its size, address, content and texts.
 */
public class AdRequest implements Serializable {

    /** Intent extra that carries the request. */
    public static final String EXTRA_KEY = AdRequest.class.getName();

    private int height;
    private int width;
    private int targetSdk;
    private int mode;
    private int contentType;
    private int flags;
    private String url;
    private String content;
    private String placementId;
    private String adId;
    private String title;
    private String description;
    private String extra;
    private PageSnapshot snapshot;
    private AdCallback callback;

    public AdRequest(int height, int width) {
        this.height = height;
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setTargetSdk(int targetSdk) {
        this.targetSdk = targetSdk;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * @return the mode the request was given
     */
    public int getKind() {
        return mode;
    }

    public int getContentType() {
        return contentType;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public PageSnapshot getSnapshot() {
        return snapshot;
    }

    public void setSnapshot(PageSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    public AdCallback getCallback() {
        return callback;
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }
}
