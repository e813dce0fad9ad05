package app.cache.ui;

import android.os.Handler;
import android.os.Looper;

final class SetupOverlayTask implements Runnable {
    final AdOverlay owner;

    SetupOverlayTask(AdOverlay ad) {
        this.owner = ad;
    }

    @Override
    public final void run() {
        this.owner.setupViews();
        new Handler(Looper.getMainLooper()).post(new ShowOverlayTask(this));
    }
}
