package app.cache.ui;

import android.os.Handler;
import android.os.Looper;

/**
 * 延时销毁任务：休眠 destroyDelay 毫秒后，在主线程销毁 WebView
 */
final class DelayedDestroyTask implements Runnable {

  final WebAdView outer;    // 外部 WebAdView 视图组件，其成员 destroyDelay 和 destroyed 状态将影响 destroyWebView 行为

  // 构造方法，将 WebAdView 实例赋值给 outer，建立任务与组件的绑定关系
  DelayedDestroyTask(WebAdView webAdView) {
    this.outer = webAdView;
  }

  /**
   * 执行线程主方法
   *
   * 该方法为 DelayedDestroyTask 的核心逻辑，包含以下两步操作：
   * 1. 延时休眠；
   * 2. 延时 > 0 且组件未被销毁时，在主线程销毁 WebView。
   */
  @Override
  public final void run() {
    try {
      if (this.outer.destroyDelay <= 0) {
        this.outer.destroyDelay = 0;
      }
      Thread.sleep(this.outer.destroyDelay);
    } catch (Throwable th) {
    }
    if (this.outer.destroyDelay <= 0 || this.outer.destroyed) {
      // 延时未设置或组件已销毁，无需执行后续操作
    } else {
      try {
        new Handler(Looper.getMainLooper()).post(new WebViewDestroyer(this));
      } catch (Throwable th2) {
      }
    }
  }
}
