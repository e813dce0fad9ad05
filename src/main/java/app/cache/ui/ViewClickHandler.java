/*
 * Dispatches clicks on an AdOverlay's views: the main image opens the timed close, the close
 * button dismisses with animation, and a view with id 10004 calls onClose.
 */
package app.cache.ui;

import android.view.View;

/**
 * AdOverlay 的点击事件分发处理器
 */
final class ViewClickHandler implements View.OnClickListener {

  /**
   * 外部类 AdOverlay 的实例，用于访问其成员字段
   */
  private AdOverlay owner;

  private ViewClickHandler(AdOverlay overlay) {
    this.owner = overlay;
  }

  /**
   * The byte argument is ignored; this constructor only gives package-visible access.
   */
  ViewClickHandler(AdOverlay overlay, byte placeholder) {
    this(overlay);
  }

  /**
   * 点击事件处理方法
   */
  @Override
  public final void onClick(View view) {
    if (view == owner.imageView) {
      owner.showTimedClose();           // 点击主图区域
    } else if (view == owner.closeButton) {
      owner.dismissAnimated();          // 点击关闭按钮
    } else if (view.getId() == 10004) {
      owner.onClose();                  // 点击 ID 为 10004 的视图
    }
  }
}
