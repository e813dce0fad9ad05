/*
 * Applies the owner's currentFrame to the view on the looper given at construction; any exception
 * from this is logged rather than thrown into the looper.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * 用于调用UI线程的Handler
 */
final class MainHandler extends Handler {
  private GifView owner;

  MainHandler(GifView owner, Looper looper) {
    super(looper);
    this.owner = owner;
  }

  @Override
  public final void handleMessage(Message msg) {
    try {
      owner.setImageBitmap(owner.currentFrame);
      owner.invalidate();
    } catch (Exception e) {
      Log.e("GifView", e.toString());
    }
  }
}
