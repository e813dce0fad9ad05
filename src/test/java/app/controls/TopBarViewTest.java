/*
 * Checks that TopBarView turns each double tap on its bar into one zoom reset, and that the bar's
 * background draws a filled rounded rectangle and then an outline. Touches go straight to the bar
 * view with chosen event times, and the ZoomHandler counts resets in the resets field.
 */
package app.controls;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopBarViewTest {

    private int resets = 0;

    /**
     * Builds each event with downTime 0 and the given event time, dispatches it, then recycles it,
     * so every touch is a fresh event.
     */
    private static void touch(View v, int action, long time, float x, float y) {
        MotionEvent e = MotionEvent.obtain(0, time, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void eachSteadyDoubleTapResetsTheZoomOnceAndTheBorderIsAnOutline() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View bar = new View(activity);
        TopBarView top = new TopBarView(activity, bar, 4, new ZoomHandler() {
            public void onZoomIn() {
            }

            public void onZoomOut() {
            }

            public void onZoomReset() {
                resets++;
            }
        });
        activity.setContentView(top);
        shadowOf(Looper.getMainLooper()).idle();

        // two double taps in the same spot, a second apart
        for (long start : new long[]{0, 1000}) {
            touch(bar, MotionEvent.ACTION_DOWN, start, 100, 200);
            touch(bar, MotionEvent.ACTION_UP, start + 50, 100, 200);
            touch(bar, MotionEvent.ACTION_DOWN, start + 150, 102, 201);
            touch(bar, MotionEvent.ACTION_MOVE, start + 170, 103, 202);
            touch(bar, MotionEvent.ACTION_UP, start + 200, 103, 202);
        }
        assertEquals(2, resets);

        // the border: a translucent fill, then a white outline
        List<Paint.Style> styles = new ArrayList<Paint.Style>();
        // Records the paint style of each drawRoundRect call and draws nothing, so the order of
        // fill and outline can be compared.
        Canvas canvas = new Canvas() {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                styles.add(paint.getStyle());
            }
        };
        ((ShapeDrawable) bar.getBackground()).getShape().draw(canvas, new Paint());
        assertEquals(Arrays.asList(Paint.Style.FILL_AND_STROKE, Paint.Style.STROKE), styles);
    }
}
