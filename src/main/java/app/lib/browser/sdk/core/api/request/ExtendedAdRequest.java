package app.lib.browser.sdk.core.api.request;

import java.util.ArrayList;

/**
 * A request for an ad shown in the app, with its images, button and brand.
 */
public class ExtendedAdRequest extends AdRequest {

    private String imageUrl;
    private String iconUrl;
    private String buttonText;
    private String brandName;
    private float rating;
    private int duration;
    private ArrayList<String> assets;

    public ExtendedAdRequest(int height, int width) {
        super(height, width);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public ArrayList<String> getAssets() {
        return assets;
    }

    public void setAssets(ArrayList<String> assets) {
        this.assets = assets;
    }
}
