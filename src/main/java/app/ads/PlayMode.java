package app.ads;

/**
 * 播放模式
 */
public enum PlayMode {
  /** 播放模式 播放等待解析完毕 */
  WAIT_FINISH(0),
  /** 播放模式 与解析同步 */
  SYNC_DECODER(1),
  /** 播放模式 覆盖方式渐进完成 */
  COVER(2);

  /**
   * The int is not stored, so only the name and ordinal identify a mode.
   */
  PlayMode(int value) {}
}
