/*
 * Runs off the UI thread while the owner's running flag stays true, pulling frames from the
 * owner's decoder, storing each in currentFrame, asking for a redraw and sleeping for that frame's
 * delay.
 */
package app.ads;

import android.graphics.BitmapFactory;
import android.os.SystemClock;

/**
 * 播放线程,异步读取的GIF解析出来的帧,然后发送到主线程渲染,注意睡眠以控制对应的帧频率
 */
final class PlayerThread extends Thread {
  private GifView owner;

  PlayerThread(GifView owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void run() {
    if (owner.decoder != null) {
      while (owner.running) {
        // 参数如果不等于1,说明是循环播放
        if (owner.decoder.getFrameCount() == 1) {
          EventTracker frame = owner.decoder.next();
          owner.currentFrame = frame.bitmap;
          owner.decoder.free();
          owner.refreshFrame();
          return;
        }else {
          EventTracker frame = owner.decoder.next();
          // With no frame returned, it waits 50 ms and asks again.
          if (frame == null) {
            SystemClock.sleep(50);
          } else {
            if (frame.bitmap != null) {
              owner.currentFrame = frame.bitmap;
            } else if (frame.path != null) {
              // Frames with no bitmap are read from their file path; if both are null the previous
              // frame stays.
              owner.currentFrame = BitmapFactory.decodeFile(frame.path);
            }
            long delay = frame.delay;
            if (owner.handler != null ) {
              owner.refreshFrame();
              SystemClock.sleep(delay);
              continue;
            } else {
              return;
            }
          }
        }
      }
    }
  }
}
