package app.cache.ui;

import android.animation.Animator;

final class OverlayAnimationListener implements Animator.AnimatorListener {
    private AdOverlay owner;

    OverlayAnimationListener(AdOverlay ad) {
        this.owner = ad;
    }

    @Override
    public final void onAnimationCancel(Animator anim) {
        this.owner.hiding = false;
        this.owner.dismiss();
    }

    @Override
    public final void onAnimationEnd(Animator anim) {
        this.owner.hiding = false;
        this.owner.dismiss();
    }

    @Override
    public final void onAnimationRepeat(Animator anim) {
    }

    @Override
    public final void onAnimationStart(Animator anim) {
    }
}
