package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import app.cache.store.StringDecoder;
import app.lib.browser.util.AdUtils;

/**
 * One frame of a GIF (its bitmap or the file holding it, and how long it shows), and the
 * library's helpers for permissions and tracked ad actions.
 */
public final class EventTracker {

  public Bitmap bitmap;
  public String path;
  public int delay;
  /** the frame after this one, or null for the last */
  EventTracker next;

  EventTracker(Bitmap bitmap, int delay) {
    this.bitmap = bitmap;
    this.delay = delay;
  }

  public static boolean hasPermission(Context ctx, String permission) {
    try {
      return ctx.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    } catch (Throwable e) {
      return false;
    }
  }

  /**
   * @return whether the app may write to external storage
   */
  public static boolean hasStorageAccess(Context ctx) {
    return hasPermission(ctx, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  /**
   * Reports the ad's request with the action code, off the calling thread.
   */
  public static void trackEvent(Context ctx, AdRequestParams params, int action) {
    AdUtils.runAsync(new ReportTask(params, ctx, action));
  }

  /**
   * Reports the ad's request with the action code and opens its url.
   */
  public static void trackEvent(Context ctx, AdRequestParams params, String url, int action) {
    trackEvent(ctx, params, action);
    trackEvent(ctx, 0, url, action);
  }

  /**
   * Opens the url (a page or a download) in the app that handles it.
   *
   * @param referrer where the action came from
   * @param action   action code
   */
  public static void trackEvent(Context ctx, int referrer, String url, int action) {
    if (StringDecoder.isBlank(url)) {
      return;
    }
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      ctx.startActivity(intent);
    } catch (Throwable e) {
    }
  }
}
