package app.model;

/**
 * Launcher entry of an installed app: its label, icon resource and activity.
 */
public final class IconResource {
    public final String label;
    public final int iconRes;
    public final String activity;

    public IconResource(String label, int iconRes, String activity) {
        this.label = label;
        this.iconRes = iconRes;
        this.activity = activity;
    }
}
