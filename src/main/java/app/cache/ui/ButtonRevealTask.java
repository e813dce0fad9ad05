package app.cache.ui;

import android.os.Build;

import app.browser.core.view.anim.util.AnimUtils;

final class ButtonRevealTask implements Runnable {
    private AdOverlay owner;

    ButtonRevealTask(AdOverlay ad) {
        this.owner = ad;
    }

    @Override
    public final void run() {
        try {
            if (this.owner.container != null && this.owner.closeButton != null) {
                this.owner.container.addView(this.owner.closeButton);
                if (Build.VERSION.SDK_INT >= 14) {
                    try {
                        if (this.owner.imageView != null) {
                            AnimUtils.fadeIn(this.owner.closeButton, 500L);
                        }
                    } catch (Throwable err) {
                        err.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
