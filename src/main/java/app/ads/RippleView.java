/*
 * Image view that draws an expanding, fading filled circle from the touch point. onTouchEvent sets
 * the centre, the clip bounds and the per-frame steps. Each dispatchDraw pass then grows the
 * radius, lowers the alpha and schedules the next pass through RippleRedraw. Once the radius
 * reaches maxRadius, the ripple state resets.
 */
package app.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.ImageView;
import app.browser.sdk.util.math.RandomUtil;

/**
 * 波动的视图
 */
public class RippleView extends ImageView {
  private int rippleDelay = 10;
  private int duration = 150;
  private Paint paint = new Paint();
  private Point center = null;
  private RectF rippleBounds;
  private int radius = 10;
  private int maxRadius = 10;
  private int colors[] = { Color.parseColor("#404040"), Color.parseColor("#f69988"),
      Color.parseColor("#f48fb1"), Color.parseColor("#ce93d8"), Color.parseColor("#b39ddb"),
      Color.parseColor("#81d4fa"), Color.parseColor("#72d572"), Color.parseColor("#fff59d"),
      Color.parseColor("#ffad91") };
  private int colorIndex = 0;
  private int color = colors[colorIndex];
  private int radiusStep = 1;
  private float maxRadiusRatio = 0.25f;
  /** 透明度 */
  private int alpha = 200;
  /** 初始的透明度 */
  private int initialAlpha;
  private int alphaStep = 5;

  public RippleView(Context context) {
    super(context);
    if (!isInEditMode()) {
      color = Color.LTGRAY;
      duration = 150;
      rippleDelay = 10;
      alpha = 200;
      maxRadiusRatio = 0.25f;
      // The bounds check keeps the colors index in range whatever nextInt returns; otherwise the
      // light grey set above stays.
      colorIndex = RandomUtil.nextInt(colors.length);
      if (colorIndex >= 0 && colorIndex < colors.length) {
        color = colors[colorIndex];
      }
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(color);
      paint.setAlpha(alpha);
      initialAlpha = alpha;
      setWillNotDraw(false);
      setDrawingCacheEnabled(true);
    }
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    boolean doAnother = center != null;
    if (doAnother) {
      radius += radiusStep;
      alpha -= alphaStep;
      canvas.clipRect(rippleBounds);
      paint.setAlpha(alpha);
      canvas.drawCircle(center.x, center.y, radius, paint);
    }
    // When radius reaches maxRadius, the ripple is cleared and radius and alpha go back to their
    // starting values for the next touch.
    doAnother = radius < maxRadius;
    if (!doAnother) {
      center = null;
      rippleBounds = null;
      radius = 10;
      alpha = initialAlpha;
      invalidate();
    } else {
      postDelayed(new RippleRedraw(this), rippleDelay);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      rippleBounds = new RectF(0, 0, getWidth(), getHeight());
      center = new Point((int) event.getX(), (int) event.getY());
      // Example for an 800x400 view: max side 800, halved to 400, times 0.25 gives maxRadius 100;
      // frames = 150/10 = 15, radiusStep = (100-10)/15 = 6 and alphaStep = (200-100)/15 = 6 with
      // integer division.
      maxRadius = (int) (Math.max(getWidth(), getHeight()) / 2 * maxRadiusRatio);
      final int frames = duration / rippleDelay;
      radiusStep = Math.max((maxRadius - 10) / frames, 1);
      alphaStep = (alpha - 100) / frames;
      invalidate();
    }
    // Returns the superclass result, so the ripple itself never consumes the touch.
    return super.onTouchEvent(event);
  }
}
