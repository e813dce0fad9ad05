/*
 * Main-looper Handler that passes each message's what value to PlayerOverlay.updateProgress, then
 * dispatches the message as usual.
 */
package app.video.overlay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ProgressHandler extends Handler {
    ProgressHandler(Looper mainLooper) {
        super(mainLooper);
    }

    @Override
    public final void dispatchMessage(Message msg) {
        PlayerOverlay.updateProgress(msg.what);
        super.dispatchMessage(msg);
    }
}
