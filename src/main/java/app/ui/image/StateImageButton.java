/*
 * Image button whose pictures are loaded by BitmapLoader from the given strings. Both constructors
 * wrap the loaded bitmaps in BitmapDrawables and pass them to applyDrawables. That sets a
 * StateImageDrawable as the image, showing the normal drawable when enabled and the disabled one
 * otherwise, and sets a PressHighlightDrawable as the background. Every error is caught, so a
 * failure leaves an ordinary ImageButton.
 */
package app.ui.image;

import app.sdk.lib.core.media.bitmap.loader.BitmapLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageButton;
import android.widget.ImageView;

public final class StateImageButton extends ImageButton {

    // View's state sets, for the drawables of this button
    static final int[] PRESSED_ENABLED_STATE_SET = ImageButton.PRESSED_ENABLED_STATE_SET;
    static final int[] ENABLED_STATE_SET = ImageButton.ENABLED_STATE_SET;
    static final int[] EMPTY_STATE_SET = ImageButton.EMPTY_STATE_SET;

    public StateImageButton(Context context, String image) {
        super(context);
        try {
            // Scales the picture to fill the button and crops whatever overflows.
            setScaleType(ImageView.ScaleType.CENTER_CROP);
            Drawable all = null;
            Bitmap allBitmap = BitmapLoader.load(image);
            // If the load returns null, neither the image nor the press highlight is set.
            if (allBitmap != null) {
                all = new BitmapDrawable(getResources(), allBitmap);
                // Passing the same drawable twice keeps the look unchanged when the button is
                // disabled.
                applyDrawables(all, all);
            }
        } catch (Throwable th) {
        }
    }

    public StateImageButton(Context context, String normal, String disabled) {
        super(context);
        try {
            setScaleType(ImageView.ScaleType.CENTER_CROP);
            Drawable normalDrawable = null;
            Bitmap normalBitmap = BitmapLoader.load(normal);
            if (normalBitmap != null)
                normalDrawable = new BitmapDrawable(getResources(), normalBitmap);
            Drawable disabledDrawable = null;
            Bitmap disabledBitmap = BitmapLoader.load(disabled);
            if (disabledBitmap != null)
                disabledDrawable = new BitmapDrawable(getResources(), disabledBitmap);
            // Unlike the one-image constructor, this runs even when one or both loads return null.
            applyDrawables(normalDrawable, disabledDrawable);
        } catch (Throwable th) {
        }
    }

    private void applyDrawables(Drawable normal, Drawable disabled) {
        try {
            setImageDrawable(new StateImageDrawable(this, normal, disabled));
        } catch (Throwable th) {
        }
        // The separate try means a failure while setting the image still lets the background be
        // set.
        try {
            setBackgroundDrawable(new PressHighlightDrawable(this));
        } catch (Throwable th) {
        }
    }
}
