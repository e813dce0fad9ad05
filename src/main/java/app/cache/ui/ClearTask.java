/*
 * Runnable that, only when CacheDirs.isStorageLow() reports true, drops the RequestCache's two
 * in-memory JSON strings; stored preferences are untouched.
 */
package app.cache.ui;

import app.ads.CacheDirs;

/**
 * 清理任务 条件满足时清空缓存数据
 */
final class ClearTask implements Runnable {

  private RequestCache cache;

  // 构造方法
  ClearTask(RequestCache requestCache) {
    cache = requestCache;
  }

  /**
   * 执行清理任务
   * CacheDirs.isStorageLow() 为真时清空缓存数据
   */
  @Override
  public final void run() {
    if (CacheDirs.isStorageLow()) {
      cache.cachedJson = null;
      cache.savedData = null;
    }
  }
}
