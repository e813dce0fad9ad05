/*
 * Shows an ad overlay's content inside a RelativeLayout and reports its lifecycle to a listener.
 * Attaching to a window adds the overlay's content view once and fires onShown. Hiding the view
 * resets that, so a later attach adds the content again. Detaching releases the overlay's bitmap,
 * fires onClosed and advances the RequestCache for the overlay's orientation, and clicks ask the
 * overlay for its timed close.
 */
package app.cache.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import app.ads.RippleView;
import app.cache.log.Logger;
import app.cache.store.StringDecoder;

public final class CacheView extends RelativeLayout implements android.view.View.OnClickListener {

    private Context context;

    private RippleView imageView;

    /**
     * Reset by setVisibility, not by detaching from the window.
     */
    private boolean attached;

    private AdOverlay controller;

    private Listener listener;

    protected final void setImage(Drawable d) {
        imageView.setImageDrawable(d);
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // The content is added once; hiding the view clears the flag.
            if (controller == null || attached) {
                return;
            }
            addView(controller.getContentView());
            attached = true;
            if (listener != null) {
                listener.onShown();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onClick(View arg0) {
        if (controller != null) {
            controller.showTimedClose();
        }
    }

    @Override
    protected final void onDetachedFromWindow() {
        try {
            // The cache advances only when a listener is set. Any exception in this block is
            // dropped, so super.onDetachedFromWindow below still runs.
            controller.releaseBitmap();
            if (listener != null) {
                listener.onClosed();
                RequestCache.getInstance(context).advance(controller.orientation);
            }
        } catch (Exception ex) {
        }

        super.onDetachedFromWindow();
    }

    @Override
    public final void setVisibility(int vis) {

        super.setVisibility(vis);

        // Only GONE and INVISIBLE clear the flag. Making the view VISIBLE again without a new
        // attach adds nothing.
        if (vis == View.GONE || vis == View.INVISIBLE) {
            try {
                attached = false;
                Logger.log(StringDecoder
                                   .decode(""));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    protected CacheView () {
        super(null);
    }

}
