/*
 * Builds a one-shot pop animation for a view and plays it through an OverlayAnimator centered on
 * the target. The view fades and grows to full size, holds, then shrinks to nothing. create
 * assembles the AnimationSet and passes it to the private constructor, which wraps the target in
 * the overlay; start then plays that set.
 */
package app.controls;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import app.ui.image.OverlayAnimator;

public final class FadeZoomAnimation {
    private Animation animation;
    private OverlayAnimator overlay;

    private FadeZoomAnimation(Context context, View target, int fadePop, Animation animation) {
        this.overlay = new OverlayAnimator(context, target, Gravity.CENTER);
        this.animation = animation;
    }

    public static FadeZoomAnimation create(Context context, View target, int popDelay) {
        AnimationSet set = new AnimationSet(false);
        set.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.accelerate_decelerate_interpolator));
        Animation fadeIn = new AlphaAnimation(0.5f, 1.0f);
        fadeIn.setDuration(420L);
        fadeIn.setFillAfter(true);
        // Pivots relative to self at 0.5 scale about the target's center.
        Animation zoomIn = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        zoomIn.setDuration(420L);
        zoomIn.setFillAfter(true);
        Animation zoomOut = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        zoomOut.setDuration(230);
        zoomOut.setFillAfter(true);
        // The shrink waits for the 420 ms entry plus popDelay: with popDelay 1000 it runs from
        // 1420 ms to 1650 ms after start.
        zoomOut.setStartOffset(420 + popDelay);
        set.addAnimation(fadeIn);
        set.addAnimation(zoomIn);
        set.addAnimation(zoomOut);
        return new FadeZoomAnimation(context, target, Gravity.CENTER, set);
    }

    public final void start() {
        try {
            // Any Throwable from playback is caught and dropped, so start never throws to its
            // caller.
            this.overlay.playAnimation(this.animation);
        } catch (Throwable th) {
        }
    }
}
