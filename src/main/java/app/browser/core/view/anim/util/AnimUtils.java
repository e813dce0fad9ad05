/*
 * Builds and starts property animations on a view. Each public method makes one or two
 * ObjectAnimators on alpha or on scaleX and scaleY, and start plays them together for the given
 * duration in ms. The running AnimatorSet is returned so the caller can cancel it or add
 * listeners.
 */
package app.browser.core.view.anim.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * View animators of the library; each returned animation is already started.
 */
public final class AnimUtils {

    private static AnimatorSet start(long duration, ObjectAnimator... animators) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        set.start();
        return set;
    }

    public static AnimatorSet fadeIn(View view, long duration) {
        return start(duration, ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
    }

    public static AnimatorSet fadeOut(View view, long duration) {
        return start(duration, ObjectAnimator.ofFloat(view, "alpha", 1f, 0f));
    }

    /**
     * Both axes grow from 0, so the view expands around its pivot.
     */
    public static AnimatorSet scaleIn(View view, long duration) {
        return start(duration, ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f));
    }

    public static AnimatorSet scaleOut(View view, long duration) {
        return start(duration, ObjectAnimator.ofFloat(view, "scaleX", 1f, 0f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 0f));
    }

    /**
     * Fades the view out.
     */
    public static AnimatorSet fadeOut(View view) {
        // Uses a fixed duration of 500 ms.
        return fadeOut(view, 500L);
    }
}
