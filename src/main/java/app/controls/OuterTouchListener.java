/*
 * Hands every touch on the attached view to the owning TopBarView's outerDetector and returns
 * true, consuming it.
 */
package app.controls;

import android.view.MotionEvent;
import android.view.View;

final class OuterTouchListener implements View.OnTouchListener {
    private TopBarView owner;

    OuterTouchListener(TopBarView top) {
        this.owner = top;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        this.owner.outerDetector.onTouchEvent(event);
        return true;
    }
}
