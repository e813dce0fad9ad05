package app.ads;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import app.cache.store.StringDecoder;

public final class CloseImageView extends ImageView {
    public CloseImageView(Context context) {
        super(context);
        try {
            try {
                byte[] bytes = StringDecoder.decodeBytes(StringDecoder.decode(""));
                setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            } catch (Throwable th) {
                // Fall back to the system close icon.
                try {
                    setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
                } catch (Throwable th2) {
                }
            }
        } catch (Throwable th3) {
            throw th3;
        }
        setScaleType(ScaleType.CENTER_CROP);
    }
}
