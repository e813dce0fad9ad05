/*
 * Runnable that RequestCache.fetch posts to the main looper when it is called off the main thread,
 * so CacheLoadTask is created and executed there.
 */
package app.cache.ui;

/**
 * 加载任务类 * 在主线程创建并执行 CacheLoadTask * 与 RequestCache 关联操作
 */
final class LoadTask implements Runnable {

  private Listener listener;        // 广告加载监听器
  private RequestCache cache;
  private boolean force;
  private int mode;

  // 构造方法
  LoadTask(RequestCache requestCache, boolean force, Listener listener, int mode) {
    this.cache = requestCache;
    this.force = force;
    this.listener = listener;
    this.mode = mode;
  }

  /**
   * 执行加载任务
   * 创建并执行 CacheLoadTask 实现实际的加载操作
   */
  @Override
  public final void run() {
    // The cache's appContext is read when the task runs, not when it is constructed.
    CacheLoadTask task = new CacheLoadTask(cache, cache.appContext, force, listener, mode);
    task.execute(new Void[0]);
  }
}
