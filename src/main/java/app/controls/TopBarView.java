package app.controls;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Frame holding a bar view with a rounded border. A steady double tap on the bar resets the zoom;
 * one on the area around it zooms out.
 */
public final class TopBarView extends FrameLayout {
    final View view;
    final GestureDetector movementDetector;
    final GestureDetector outerDetector;
    final ZoomHandler zoomHandler;

    public TopBarView(Context context, View bar, int padding, ZoomHandler handler) {
        super(context);
        this.view = bar;
        this.zoomHandler = handler;
        this.movementDetector = new GestureDetector(context, new ZoomGestureListener(this, 2));
        this.outerDetector = new GestureDetector(context, new ZoomGestureListener(this, 3));
        addView(bar);
        bar.setOnTouchListener(new MovementTouchListener(this));
        setOnTouchListener(new OuterTouchListener(this));
        bar.getViewTreeObserver().addOnGlobalLayoutListener(new PaddedLayoutListener(this, padding));
    }
}
