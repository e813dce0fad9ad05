/*
 * Callbacks a caller passes to RequestCache.requestAd to learn the ad outcome.
 */
package app.cache.ui;

public interface Listener {

  void onClicked();

  /** 无法展示广告时回调 */
  void onFailed();

  void onShown();

  void onClosed();
}
