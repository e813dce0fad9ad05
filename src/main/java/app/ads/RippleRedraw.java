/*
 * Invalidates the given view when run; RippleView posts it with a delay for each ripple frame.
 */
package app.ads;

/**
 * 波纹重绘
 */
final class RippleRedraw implements Runnable {
  private RippleView view;

  RippleRedraw(RippleView rippleView) {
    view = rippleView;
  }

  @Override
  public final void run() {
    view.invalidate();
  }
}
