package app.lib.browser.sdk.core.api.request;

import java.io.Serializable;

/**
 * What an ad answered: its tag, action and category.
 */
public class AdCallback implements Serializable {

    private String tag;
    private String action;
    private String category;

    public AdCallback(String tag, String action, String category) {
        this.tag = tag;
        this.action = action;
        this.category = category;
    }

    public String getTag() {
        return tag;
    }

    public String getAction() {
        return action;
    }

    public String getCategory() {
        return category;
    }
}
