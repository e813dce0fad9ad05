package app.cache.ui;

final class ShowOverlayTask implements Runnable {
    private SetupOverlayTask parent;

    ShowOverlayTask(SetupOverlayTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.owner.showOverlay();
    }
}
