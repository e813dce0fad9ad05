package app.cache.ui;

/**
 * 保存线程类 * 用于异步保存缓存内容 * 在后台线程中写缓存和更新缓存
 */
final class SaveThread extends Thread {

  private RequestCache cache;
  private int mode;     // 显示模式

  // 构造方法
  SaveThread(RequestCache requestCache, int mode) {
    this.cache = requestCache;
    this.mode = mode;
  }

  /**
   * 执行保存操作
   * 设置显示模式后调用 RequestCache 的 storeResponse 方法保存缓存内容
   */
  @Override
  public final void run() {
    cache.mode = this.mode;
    cache.storeResponse(this.cache.appContext, this.cache.cachedJson);
  }
}
