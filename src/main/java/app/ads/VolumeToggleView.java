/*
 * Image button that mutes and restores the music stream. The constructor picks the icon from the
 * current volume. toggleMute either saves the volume and sets it to zero, or restores the saved
 * value, and swaps the icon to match. Icons are built lazily from embedded encoded strings through
 * StringDecoder and BitmapFactory, then cached in fields until releaseBitmaps recycles them.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.widget.ImageView;
import app.cache.store.StringDecoder;

/**
 * 音量控制按钮
 */
public final class VolumeToggleView extends ImageView {
  private Bitmap soundIcon, mutedIcon;
  private Context context;
  private boolean muted = false;
  private AudioManager audioManager;
  /**
   * Level restored by toggleMute; starts at 100 and is replaced by the real stream volume when the
   * stream is not silent at construction or when muting.
   */
  private int savedVolume = 100;

  public VolumeToggleView(Context context) {
    super(context);
    // Any failure while reading the audio service or building an icon is printed and swallowed,
    // leaving the view without an image but still scaled CENTER_INSIDE.
    try {
      this.context = context;
      this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
      if (isSilent()) {
        muted = true;
        loadMutedIcon();
        setImageBitmap(mutedIcon);
      } else {
        muted = false;
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        loadSoundIcon();
        setImageBitmap(soundIcon);
      }
    } catch (Throwable t) {
      t.printStackTrace();
    }
    setScaleType(ScaleType.CENTER_INSIDE);
  }

  private void loadMutedIcon() {
    // Built only on first use; after releaseBitmaps sets it to null, the next call decodes it
    // again.
    if (mutedIcon == null) {
      // The embedded text is decoded twice, first to a string and then to bytes, before
      // BitmapFactory turns the bytes into a bitmap.
      byte[] img = StringDecoder.decodeBytes(
          StringDecoder.decodeString(
          "aVZCT1J3MEtHZ29BQUFBTlNVaEVVZ0FBQUVBQUFBQTZCQU1BQUFEeS9rSktBQUFBS2xCTVZFVUFBQUQvLy8vLy8vLy8vLy8vLy8vLy8vLy8vLy8vLy8vLy8vLy8vLy8vLy8vLy8vLy8vLy8vLy8rR3U4b3ZBQUFBRFhSU1RsTUEwQkR2b0RCZ0lIWEFzSkJLVWZFYTdBQUFBVXRKUkVGVU9NdUYxVTlLdzBBVXgvRnh5SitDQ2lKME9aQ2lLNWRDM0FWNmdRRmhMaUM0RHRRYnVIWGh4bjJoUi9BSUhzR2dDMFYvZC9HWmh3T1dOKzhOdEpUT2h5OUpKcE80LzZQQlorZTBNUUk3YmY0UXdJa0dJb0ZYWmI2Q0Rud3d3QW82cUlNQkVuUlFEd2E0aFE0YWxJQi80SWtpU05CQk94aWdnZ0dPTmRCMk1yalB4N2NUd2ZsN1hyMHZFUVNzOCtxOVNHQUVKM3pBMjdVRUZxQUVCM3I1SUNNbnRoU1FRVVdKK1h2cFpNQ0ppS21UQVNmb2MrcGt3QWtPaUlBVEhCQUJKeWlnZ1RQZzJ5bkFCOUJGS0FQZVEzMEJjR0I2cElRTU9QRFVjRUlFRktBck9YSkNBaFJZejF1dEZ3RUhhS1RTYXQ3TkFVNklZTUFIVFhOaUk0R0VtNytiZHVva1VGL2xaODZsZkJhYnZMSHAxNEcxOVk0czRLSUZGb01LOGtnV2FJTUIzTW9DZm1zQVYxbkFSUXMwRm5DakJlckJlbWNsQXM4YThPSDNIdExHQlpaNy8vd0FadXk0MWhtd2ZZSUFBQUFBU1VWT1JLNUNZSUk9"));
      mutedIcon = BitmapFactory.decodeByteArray(img, 0, img.length);
    }
  }

  private void loadSoundIcon() {
    if (soundIcon == null) {
      byte[] img = StringDecoder.decodeBytes(
          StringDecoder.decodeString(
          "aVZCT1J3MEtHZ29BQUFBTlNVaEVVZ0FBQUVBQUFBQTZCQU1BQUFEeS9rSktBQUFBTUZCTVZFVUFBQUQvLy8vLy8vLy8vLy8vLy8vLy8vLy8vLy8vLy8vLy8vLy8vLy8vLy8vLy8vLy8vLy8vLy8vLy8vLy8vLzg3VFFRd0FBQUFEM1JTVGxNQThLQXdFRnZRd0NCQWdPQndrTENCaU9zVEFBQUJoRWxFUVZRNHk2WFZPMDdEUUJBRzRKRmpneUc4SkNSRWdlVGNJRWxOZ1NzNkVEbUJrVGlBZlFQN0NFR2l4eDB0TFZWU1VuSURPQUsybEJDSmlCL01yR1N0bWQwdG1HWUxmNXJzenN4dVNJOEFIekhaSWdIZWJOOTNBVnpid0JEQXUrVzdCenZ3VXdjNGh4MzBVZ2NZUXdQUGZ4SkVHdkNxc2dNbTBNQVF5NkpUWkEzc0FEaFVoM3NBUnd0VXdtcWs5aVlDUDFjcHdrZ0NYTllxNWxVQzNKanNaOWtYUUJpckZHc0QyRHhScmFsaUdkeGowSWd6b0pSQmpscU56NEVJUWdEejVqY2lMT1FNcDhDS3oxSEx3RTlSOHlZcUNmRDJtcFAyZ1VJR0huREZ5MVFHSVREZ2xwWXlvTmx2bGJmTUlNZWpDMlQvQkhDQUFDaDVtY3VnRDR5NFc0WTZ2T0tUMkpFSXRvRUY5MklwQTU3R1psMmJKcW9xdU9BckdYaDhJL2FBVEFiKzBVaTlhRk1aMEoyNjdsOGtndmJCT2JhQlhzcFRzMkVDdCtEQkRBemdBc0NBNzZnTUVrN1FETjVNQktxaGJZdzdnQ1pQcEVXWWRrQVlTKzhzQXpuODNBSEljd0VhdWtEZ0FwUzRRQyt5LzJkeHRWNXN3RTk1R3MxeGlSdlM0eHNWRVZoME1sUGdyUUFBQUFCSlJVNUVya0pnZ2c9PQ=="));
      soundIcon = BitmapFactory.decodeByteArray(img, 0, img.length);
    }
  }

  /**
   * Zero or below on the music stream counts as silent, whether the stream was muted here or
   * elsewhere.
   */
  private boolean isSilent() {
    return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 0;
  }

  public final void toggleMute() {
    // Decides from the live stream volume rather than the muted field, so volume changes made
    // outside this view are taken into account.
    if (isSilent()) {
      loadSoundIcon();
      setImageBitmap(soundIcon);
      // A flags value of 0 asks for no volume UI or sound with the change.
      audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
    } else {
      loadMutedIcon();
      setImageBitmap(mutedIcon);
      // Saved before zeroing, so the next toggle restores this level.
      savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
      audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
    }
  }

  /**
   * 处理缓存
   */
  public final void releaseBitmaps() {
    // The fields are set to null after recycling, so the lazy loaders rebuild the icons instead of
    // handing a recycled bitmap to setImageBitmap.
    if (soundIcon != null) {
      soundIcon.recycle();
      soundIcon = null;
    }
    if (mutedIcon != null) {
      mutedIcon.recycle();
      mutedIcon = null;
    }
  }
}
