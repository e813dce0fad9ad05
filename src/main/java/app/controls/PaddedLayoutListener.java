/*
 * Waits for the owner view's global layout, then sets a RoundedBorderShape drawable as that view's
 * background; the shape reads padding and owner back from this listener.
 */
package app.controls;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;
import android.view.ViewTreeObserver;

final class PaddedLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final int padding;
    final TopBarView owner;

    PaddedLayoutListener(TopBarView top, int barPad) {
        this.owner = top;
        this.padding = barPad;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Unregistering first means the background is built once, not again on each later layout
        // pass.
        this.owner.view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        Shape shape = new RoundedBorderShape(this);
        ShapeDrawable border = new ShapeDrawable(shape);
        this.owner.view.setBackgroundDrawable(border);
    }
}
