/*
 * Records where a touch on an AdOverlay's views goes down and comes up, writing screen (raw) and
 * view-local coordinates into its statsMap as "x,y" strings.
 */
package app.cache.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * AdOverlay 的触摸事件追踪器
 */
final class ViewTouchTracker implements View.OnTouchListener {

  /**
   * 外部类 AdOverlay 的实例，用于访问其成员字段
   */
  private AdOverlay owner;

  private ViewTouchTracker(AdOverlay overlay) {
    this.owner = overlay;
  }

  ViewTouchTracker(AdOverlay overlay, byte placeholder) {
    this(overlay);
  }

  /**
   * 触摸事件回调，用于记录按下和抬起时的位置信息
   */
  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      owner.statsMap.put(owner.downScreenKey, event.getRawX() + "," + event.getRawY());
      owner.statsMap.put(owner.downViewKey, event.getX() + "," + event.getY());
    } else if (event.getAction() == MotionEvent.ACTION_UP) {
      owner.statsMap.put(owner.upScreenKey, event.getRawX() + "," + event.getRawY());
      owner.statsMap.put(owner.upViewKey, event.getX() + "," + event.getY());
    }
    // Returning false leaves the event unconsumed, so click listeners still receive it.
    return false;
  }
}
