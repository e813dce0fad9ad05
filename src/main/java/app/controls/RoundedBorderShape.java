/*
 * Draws a rounded rectangle with 9-pixel corners, inset on each side by the listener's padding
 * from the owner view's edges. A translucent filled-and-stroked body is painted first, then a thin
 * white outline over the same bounds.
 */
package app.controls;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

final class RoundedBorderShape extends Shape {
    private PaddedLayoutListener listener;

    RoundedBorderShape(PaddedLayoutListener pad) {
        this.listener = pad;
    }

    @Override // android.graphics.drawable.shapes.Shape
    public final void draw(Canvas canvas, Paint paint) {
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#55E89D04"));
        paint.setStrokeWidth(3.0f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Bounds are recomputed from the view's current size on each draw; with width 200 and
        // padding 4 the rect spans x from 4 to 196.5.
        RectF bounds = new RectF(this.listener.padding, this.listener.padding, (this.listener.owner.view.getWidth() - this.listener.padding) + 0.5f, (this.listener.owner.view.getHeight() - this.listener.padding) + 0.5f);
        canvas.drawRoundRect(bounds, 9.0f, 9.0f, paint);
        paint.setStrokeWidth(1.0f);
        paint.setStyle(Paint.Style.STROKE);
        // As a packed ARGB int, -1 sets every channel to 0xFF, which is opaque white.
        paint.setColor(-1);
        // Outlines the filled shape.
        canvas.drawRoundRect(bounds, 9.0f, 9.0f, paint);
    }
}
