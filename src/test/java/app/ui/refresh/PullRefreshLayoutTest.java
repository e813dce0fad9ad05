/*
 * Checks PullRefreshLayout's header through a pull, a release, a refresh and its finish, and that
 * finishing right after autoRefresh leaves pulling working. ListLayout gives it a plain clickable
 * view as content and always allows a pull. Touches are sent to the layout at a fixed x, and
 * settle advances both the looper's clock and real time so the scroll animation can complete.
 */
package app.ui.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class PullRefreshLayoutTest {

    static final class ListLayout extends PullRefreshLayout {
        ListLayout(Context c) {
            super(c);
        }

        @Override
        protected View createContentView(Context c, Object... param) {
            View list = new View(c);
            list.setClickable(true);
            return list;
        }

        @Override
        protected boolean canPull() {
            return true;
        }
    }

    private int refreshes = 0;

    private static void touch(View v, int action, float y) {
        // Both event times are the current uptime and x stays at 50, so only y changes between
        // touches.
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, 50, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** ScrollAnimator times itself by the wall clock, the looper by its own. */
    private static void settle() throws InterruptedException {
        // Runs 20 ms of looper time so the animation's first work is posted, sleeps 200 ms of real
        // time for it to advance, then runs 500 ms more so its remaining frames and callbacks
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void headerMovesThroughPullReleaseAndLoading() throws Exception {
        // frames at their vsync times, so that the header's looping spinner cannot run at one instant
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListLayout layout = new ListLayout(activity);
        activity.setContentView(layout);
        layout.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // headerHeight is known only after layout, hence the 100 ms idle first; every pull
        // distance below is derived from it.
        int h = layout.headerHeight;
        assertTrue(h > 0);
        // The status text is the header child with id 4.
        TextView status = (TextView) layout.header.findViewById(4);

        // Moves of 40 and 50 px below the down point stay short of the release distance.
        touch(layout, MotionEvent.ACTION_DOWN, 100);
        touch(layout, MotionEvent.ACTION_MOVE, 140);
        touch(layout, MotionEvent.ACTION_MOVE, 150);
        assertEquals("Pull to Refresh", status.getText().toString());
        // The finger now sits 2h + 70 px below the down point, far enough to switch to release.
        touch(layout, MotionEvent.ACTION_MOVE, 150 + 2 * h + 20);
        assertEquals("Release to Refresh", status.getText().toString());
        touch(layout, MotionEvent.ACTION_UP, 150 + 2 * h + 20);
        assertEquals("Loading", status.getText().toString());

        settle();
        assertEquals(1, refreshes);
        // Once refreshing, the layout rests scrolled up by exactly h, showing the whole header.
        assertEquals(-h, layout.getScrollY());

        // Finishing scrolls back to 0 and resets the status text.
        layout.finishRefreshing();
        settle();
        assertEquals("Pull to Refresh", status.getText().toString());
        assertEquals(0, layout.getScrollY());
    }

    @Test
    public void finishingRightAfterAnAutoRefreshLeavesThePullWorking() {
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListLayout layout = new ListLayout(activity);
        activity.setContentView(layout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // the reveal's first frame only takes the time; the refresh ends before the next one
        layout.autoRefresh();
        // Advances 1 ms at a time, at most 100 times, until animating turns true, so
        // finishRefreshing lands inside the reveal.
        for (int i = 0; i < 100 && !layout.animating; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        }
        layout.finishRefreshing();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        touch(layout, MotionEvent.ACTION_DOWN, 100);
        touch(layout, MotionEvent.ACTION_MOVE, 140);
        touch(layout, MotionEvent.ACTION_MOVE, 150);
        // A negative scroll shows the header follows the finger again after the cut-short refresh.
        assertTrue(layout.getScrollY() < 0);
    }
}
