package app.cache.ui;

/**
 * WebView 销毁任务
 *
 * 该类负责销毁指定的 WebAdView 中的 WebView。
 * 由 ReloadTask 在延时结束后通过主线程 Handler 调用。
 */
final class WebViewDestroyer implements Runnable {

  private ReloadTask loader;  // 用于访问其外部 WebAdView 以执行销毁操作

  // 构造方法，通过传入 ReloadTask 初始化 loader，以便访问外部 WebAdView
  WebViewDestroyer(ReloadTask loader) {
    this.loader = loader;
  }

  // 执行 run 方法，销毁 WebView 实例并将其引用置为 null
  @Override
  public final void run() {
    this.loader.outer.webView.destroy();
    this.loader.outer.webView = null;
  }
}
