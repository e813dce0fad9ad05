/*
 * Passes every touch on the attached view to the owning TopBarView's movementDetector and returns
 * true, consuming the event.
 */
package app.controls;

import android.view.MotionEvent;
import android.view.View;

final class MovementTouchListener implements View.OnTouchListener {
    private TopBarView owner;

    MovementTouchListener(TopBarView top) {
        this.owner = top;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        this.owner.movementDetector.onTouchEvent(event);
        return true;
    }
}
