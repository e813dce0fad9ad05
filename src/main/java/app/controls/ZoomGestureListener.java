/*
 * Turns double taps on the owning TopBarView into calls on its zoomHandler; every other gesture
 * callback defers to the SimpleOnGestureListener default. The action code given at construction
 * chooses the call: 2 resets zoom, 3 zooms out, any other value does nothing. The down and up
 * points of the double tap are kept in fields so the up event can be checked against the down.
 */
package app.controls;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    private int action;
    private TopBarView owner;
    private float downX = 0.0f;
    private float downY = 0.0f;
    private float upX = 0.0f;
    private float upY = 0.0f;

    public ZoomGestureListener(TopBarView top, int code) {
        this.owner = top;
        this.action = code;
    }

    public final boolean onSingleTapUp(MotionEvent event) {
        return super.onSingleTapUp(event);
    }

    public final void onLongPress(MotionEvent event) {
        super.onLongPress(event);
    }

    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    public final void onShowPress(MotionEvent event) {
        super.onShowPress(event);
    }

    public final boolean onDown(MotionEvent event) {
        return super.onDown(event);
    }

    public final boolean onDoubleTap(MotionEvent event) {
        return super.onDoubleTap(event);
    }

    public final boolean onDoubleTapEvent(MotionEvent event) {
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; other actions such as moves leave the stored
        // points unchanged.
        switch (event.getAction()) {
            case 0:
                this.downX = event.getX();
                this.downY = event.getY();
                break;
            case 1:
                this.upX = event.getX();
                this.upY = event.getY();
                break;
        }
        // Only react on the up, when the pointer stayed nearly in place between down and up
        float deltaX = Math.abs(this.downX - this.upX);
        float deltaY = Math.abs(this.downY - this.upY);
        // Example: down at (100,100) and up at (110,120) give deltas 10 and 20, both under 25, so
        // the handler runs; an up at (130,100) gives 30 and is ignored. A null zoomHandler also
        // skips the call.
        if (event.getAction() == MotionEvent.ACTION_UP && deltaX < 25.0f && deltaY < 25.0f && this.owner.zoomHandler != null) {
            // Exceptions thrown by the handler are swallowed, and the event is reported as not
            // consumed whether or not a handler ran.
            try {
                switch (this.action) {
                    case 2:
                        this.owner.zoomHandler.onZoomReset();
                        return false;
                    case 3:
                        this.owner.zoomHandler.onZoomOut();
                        return false;
                    default:
                        return false;
                }
            } catch (Throwable th) {
                return false;
            }
        }
        return false;
    }

    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    public final boolean onSingleTapConfirmed(MotionEvent event) {
        return super.onSingleTapConfirmed(event);
    }
}
