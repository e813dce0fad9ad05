/*
 * Shows an animated image from raw bytes: loadData hands the bytes to a GifDecoder, which reports
 * back through onStatusChanged. Depending on the play mode, onStatusChanged either copies the
 * decoder's current image into currentFrame or starts a PlayerThread that steps through the
 * frames. Frames reach the screen through refreshFrame, which posts to MainHandler on the main
 * looper. The running flag is shared with PlayerThread, and stop() clears it and frees the
 * decoder.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

public final class GifView extends RippleView implements GifListener {
  Handler handler;
  Bitmap currentFrame = null;
  GifDecoder decoder = null;
  /**
   * Volatile because PlayerThread reads it in its loop on another thread; once stop clears it,
   * nothing here sets it back, so any later player thread exits at once.
   */
  volatile boolean running = true;
  private boolean paused = false;
  private PlayerThread playThread = null;
  
  /** 覆盖在上面的视图,一般用于浮层 */
  @SuppressWarnings("unused")
  private View overlayView = null;
  private PlayMode mode = PlayMode.SYNC_DECODER;
  
  public GifView(Context context) {
    super(context);
    // Bound to the main looper so setImageBitmap runs on the UI thread even when refreshFrame is
    // called from the player or decoder thread.
    handler = new MainHandler(this, Looper.getMainLooper());
    setScaleType(ScaleType.FIT_XY);
  }

  /**
   * 把当前帧刷到界面
   */
  final void refreshFrame() {
    if (handler != null) {
      // The message carries no data; the handler reads currentFrame when it runs, so a frame
      // replaced before then is the one drawn.
      Message m = handler.obtainMessage();
      handler.sendMessage(m);
    }
  }
  
  /**
   * 停止解析
   */
  public final void stop() {
    running = false;
    if (decoder != null) {
      decoder.free();
    }
  }
  
  // 实现了GifListener接口的函数
  @Override
  public final void onStatusChanged(boolean success, int what) {
    if (success) {
      if (decoder != null) {
        switch (mode) {
          case WAIT_FINISH:
            // In WAIT_FINISH nothing is shown until what is -1; then an image with more than one
            // frame gets a player thread, and a single frame is drawn directly.
            if (what == -1) {
              if (decoder.getFrameCount() > 1) {
                new PlayerThread(this).start();
              } else {
                refreshFrame();
              }
            }
            break;
          case SYNC_DECODER:
            if (what == 1) {
              currentFrame = decoder.getImage();
              refreshFrame();
            } else if (what == -1) {
              refreshFrame();
            } else {
              // Any other what value starts the player, and the playThread check keeps repeated
              // calls from starting a second thread.
              if (playThread == null) {
                playThread = new PlayerThread(this);
                playThread.start();
              }
            }
            break;
          case COVER:
            if (what == 1) {
              currentFrame = decoder.getImage();
              refreshFrame();
            } else if(what == -1) {
              if (decoder.getFrameCount() > 1) {
                if (playThread == null) {
                  playThread = new PlayerThread(this);
                  playThread.start();
                }
              } else {
                refreshFrame();
              }
            }
            break;
        }
      } else {
        Log.e("gif", "parse error");
      }
    }
  }

  /**
   * 加载内存中存储的数据
   */
  public final void loadData(byte[] data) {
    // The decoder is created once and reused, so later calls feed new data to the same decoder and
    // listener.
    if (decoder == null) {
      decoder = new GifDecoder(this);
    }
    decoder.setGifData(data);
    decoder.start();
  }
  
  @Override
  protected final Parcelable onSaveInstanceState() {
    // Frees the decoder and returns null, so no view state is kept for a later restore.
    super.onSaveInstanceState();
    if (decoder != null) {
      decoder.free();
    }
    return null;
  }
}
