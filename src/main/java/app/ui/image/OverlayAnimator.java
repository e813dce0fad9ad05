/*
 * Shows a view in its own floating window only while an animation runs on it. The constructor
 * wraps the anchor view in a LinearLayout and prepares the window parameters. playAnimation adds
 * that container to the window manager, registers this object as the animation listener and starts
 * the animation. onAnimationEnd then removes the container again. Window manager errors are caught
 * and become false results.
 */
package app.ui.image;

import app.ads.EventTracker;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.LinearLayout;

public final class OverlayAnimator implements Animation.AnimationListener {
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private LinearLayout container;
    private View anchorView;

    public OverlayAnimator(Context context, View anchor, int gravity) {
        // Window size and position come from the layout parameters below; the window shows only
        // the container that holds the anchor.
        windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // not focusable, not touch-modal
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // The x and y offsets of zero place the window flush against the edge or centre the
        // gravity selects.
        layoutParams.gravity = gravity;
        layoutParams.x = 0;
        layoutParams.y = 0;
        // A transparent format lets anything outside the anchor's drawn pixels show what lies
        // beneath.
        layoutParams.format = PixelFormat.TRANSPARENT;
        // system alert window when permitted, toast window otherwise
        if (EventTracker.hasPermission(context, "android.permission.SYSTEM_ALERT_WINDOW"))
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        else
            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        // Wrap-content sizing keeps the window exactly as large as the anchor.
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        container = new LinearLayout(context);
        anchorView = anchor;
        // The anchor must not already have a parent, because addView rejects such a child; from
        // here on it belongs to the container.
        container.addView(anchorView);
    }

    private boolean addOverlay() {
        try {
            windowManager.addView(container, layoutParams);
            return true;
        } catch (Throwable t) { }
        return false;
    }

    private boolean removeOverlay() {
        try {
            windowManager.removeView(container);
            return true;
        } catch (Throwable t) { }
        return false;
    }

    public final void playAnimation(Animation anim) {
        if (anim != null) {
            try {
                addOverlay();
                // The listener must be set before the animation starts, or onAnimationEnd never
                // fires and the window stays up.
                anim.setAnimationListener(this);
                anchorView.startAnimation(anim);
            } catch (Throwable t) { }
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) { }

    @Override
    public final void onAnimationEnd(Animation animation) {
        try {
            // This returns false, caught inside, when the container was never attached, such as
            // after a failed add.
            removeOverlay();
        } catch (Throwable t) { }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) { }
}
