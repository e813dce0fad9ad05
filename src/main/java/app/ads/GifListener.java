package app.ads;

/**
 * Receives the progress of a {@link GifDecoder}.
 */
public interface GifListener {

  /**
   * @param success whether decoding goes well
   * @param what    number of frames decoded so far, or -1 once the whole GIF is decoded
   */
  void onStatusChanged(boolean success, int what);
}
