/*
 * Checks that GifView decodes a hand-built two-frame GIF and shows both frames, that bytes which
 * are not a GIF leave it blank with no frames, and that stop ends the thread it plays on; it also
 * counts the circles a RippleView draws after one touch. The GIF tests share twoFrameGif, and the
 * first and third tests clear the running flag or call stop so the player thread does not outlive
 * them.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GifViewTest {

    /** A 2x2 GIF: frame 1 all red, frame 2 all blue, 100 ms each. */
    static byte[] twoFrameGif() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] head = {'G', 'I', 'F', '8', '9', 'a', 2, 0, 2, 0, (byte) 0x80, 0, 0,
                (byte) 0xff, 0, 0, 0, 0, (byte) 0xff};
        out.write(head, 0, head.length);
        // Each frame gets a graphic-control block, an image descriptor and an LZW data block; the
        // loop index is both the frame number and the literal colour index written for all four
        // pixels.
        for (int index = 0; index < 2; index++) {
            byte[] gce = {0x21, (byte) 0xf9, 4, 0, 10, 0, 0, 0};
            out.write(gce, 0, gce.length);
            byte[] desc = {0x2c, 0, 0, 0, 0, 2, 0, 2, 0, 0, 2};
            out.write(desc, 0, desc.length);
            // LZW with 3-bit codes: clear (4) before each of the 4 pixels, then end (5)
            int[] codes = {4, index, 4, index, 4, index, 4, index, 5};
            // Codes are packed least significant bit first, three bits each, so code i sits at
            // bits 3i to 3i+2 and the nine codes fill 27 bits of the long.
            long bits = 0;
            for (int i = 0; i < codes.length; i++) {
                bits |= (long) codes[i] << (3 * i);
            }
            // Rounds the bit count up to whole bytes: (9 * 3 + 7) / 8 = 34 / 8 = 4. That count
            // goes out as the sub-block length, then the four bytes, low byte first.
            int nbytes = (codes.length * 3 + 7) / 8;
            out.write(nbytes);
            for (int i = 0; i < nbytes; i++) {
                out.write((int) (bits >> (8 * i)) & 0xff);
            }
            // A zero-length sub-block ends this frame's image data.
            out.write(0);
        }
        // The trailer byte after both frames ends the file.
        out.write(0x3b);
        return out.toByteArray();
    }

    @Test
    public void playsTheFramesOfATwoFrameGif() throws Exception {
        GifView view = new GifView(RuntimeEnvironment.getApplication());
        view.loadData(twoFrameGif());
        Set<Integer> shown = new HashSet<Integer>();
        try {
            // the player thread keeps posting frames, so the main looper runs one message at a time
            for (int i = 0; i < 5000 && shown.size() < 2; i++) {
                // An idle looper means the player has not posted yet, so the test sleeps 1 ms
                // rather than spinning.
                if (shadowOf(Looper.getMainLooper()).isIdle()) {
                    Thread.sleep(1);
                    continue;
                }
                shadowOf(Looper.getMainLooper()).runOneTask();
                if (view.getDrawable() instanceof BitmapDrawable) {
                    Bitmap frame = ((BitmapDrawable) view.getDrawable()).getBitmap();
                    if (frame != null) {
                        shown.add(frame.getPixel(1, 1));
                    }
                }
            }
        } finally {
            // Sits in finally so the running flag is cleared even when a check inside the loop
            // throws.
            view.running = false;
        }
        assertTrue(shown.contains(Color.RED));
        assertTrue(shown.contains(Color.BLUE));
        assertTrue(view.decoder.getFrameCount() == 2);
    }

    @Test
    public void dataThatIsNoGifShowsNothing() throws Exception {
        GifView view = new GifView(RuntimeEnvironment.getApplication());
        // These bytes start with PNG instead of the GIF signature; the 100 ms sleep gives a
        // background decode time to post before the looper is drained.
        view.loadData(new byte[]{'P', 'N', 'G', 0, 0, 0, 0});
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(view.getDrawable());
        assertTrue(view.decoder.getFrameCount() == 0);
    }

    @Test
    public void stopEndsThePlayerThread() throws Exception {
        GifView view = new GifView(RuntimeEnvironment.getApplication());
        view.loadData(twoFrameGif());
        Field field = GifView.class.getDeclaredField("playThread");
        field.setAccessible(true);
        // playThread is private and set asynchronously, so it is read by reflection and polled up
        // to 5000 times, 1 ms apart, until it is non-null.
        for (int i = 0; i < 5000 && field.get(view) == null; i++) {
            Thread.sleep(1);
        }
        Thread player = (Thread) field.get(view);
        view.stop();
        // join waits at most 2 s, so a player that ignores stop shows up as a failed isAlive check
        // and not as a hung test.
        player.join(2000);
        assertFalse(player.isAlive());
    }

    @Test
    public void rippleOfASmallViewEnds() {
        RippleView view = new RippleView(RuntimeEnvironment.getApplication());
        // half of 100, times 0.25, gives a ripple from radius 10 to 12
        view.layout(0, 0, 100, 100);
        // The touch at the centre starts the ripple; the canvas subclass below only counts
        // drawCircle calls and draws nothing.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        int[] circles = {0};
        Canvas canvas = new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                circles[0]++;
            }
        };
        // Twenty draws outlast the ripple, so a count of exactly 2 shows it stops drawing once it
        // ends instead of drawing on every frame.
        for (int frame = 0; frame < 20; frame++) {
            view.draw(canvas);
        }
        assertEquals(2, circles[0]);
    }
}
