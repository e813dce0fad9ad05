package app.cache.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.cache.store.StringDecoder;

/**
 * 广播接收器 按系统广播允许或暂停广告展示
 */
final class CacheReceiver extends BroadcastReceiver {

  private RequestCache cache;

  // 构造方法
  CacheReceiver(RequestCache requestCache) {
    this.cache = requestCache;
  }

  /**
   * 第一个动作暂停广告展示，第二个动作恢复
   */
  @Override
  public final void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    if (StringDecoder.decode("").equals(action)) {
      cache.loadAllowed = false;
    } else if (StringDecoder.decode("").equals(action)) {
      cache.loadAllowed = true;
    }
  }
}
