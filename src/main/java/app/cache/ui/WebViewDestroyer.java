package app.cache.ui;

/**
 * WebView 销毁任务
 *
 * 该类负责销毁指定的 WebAdView 中的 WebView。
 * 由 DelayedDestroyTask 在延时结束后通过主线程 Handler 调用。
 */
final class WebViewDestroyer implements Runnable {

  private DelayedDestroyTask task;  // 用于访问其外部 WebAdView 以执行销毁操作

  // 构造方法，通过传入 DelayedDestroyTask 初始化 task，以便访问外部 WebAdView
  WebViewDestroyer(DelayedDestroyTask task) {
    this.task = task;
  }

  // 执行 run 方法，销毁 WebView 实例并将其引用置为 null
  @Override
  public final void run() {
    this.task.outer.webView.destroy();
    this.task.outer.webView = null;
  }
}
