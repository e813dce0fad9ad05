package app.cache.ui;

/**
 * 关闭操作类，用于在主线程中执行广告视图的关闭操作
 * 该类将广告的关闭逻辑封装到 Runnable 任务中，通过 Handler 在主线程执行
 */
final class CloseAction implements Runnable {

  private WebAdView owner;     // 关闭操作的目标广告视图，用于调用其关闭方法

  /**
   * 构造方法
   *
   * @param webAdView 广告视图，用于传递给关闭操作类以执行关闭
   */
  CloseAction(WebAdView webAdView) {
    this.owner = webAdView;
  }

  /**
   * 执行广告视图的关闭操作
   * 该方法在 Handler 的主线程中被调用
   */
  @Override
  public final void run() {
    // 调用控制器的 dismissAnimated 方法关闭广告
    owner.controller.dismissAnimated();
  }
}
