package app.browser.sdk.core.common.http.request;

/**
 * Options given with a request: flags, label and key.
 */
public final class RequestOptions {

    private int flags;
    private String label;
    private String key;

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
