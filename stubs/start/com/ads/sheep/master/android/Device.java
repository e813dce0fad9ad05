// Device stand-in for the start: runs AndroidLauncher under Robolectric with an OpenGL ES 2.0 proxy
// in place of the GPU (it draws nothing), drives frames in real time, feeds touches and the back key
// to the game's view, and describes what the app shows.
package com.ads.sheep.master.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.ads.sheep.master.SheepGame;
import com.ads.sheep.master.screen.BaseScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.SharedLibraryLoader;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public final class Device {

	public static final int WIDTH = 480, HEIGHT = 800;

	public final AndroidLauncher launcher;
	private final AndroidGraphics graphics;
	private final GL10 gl;
	private int ids;

	private Device() throws Exception {
		new SharedLibraryLoader().load("gdx");
		// The media player has no codecs here: every sound file plays as one second of silence.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		graphics = (AndroidGraphics) launcher.getGraphics();
		gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[] {GL10.class},
				(p, m, a) -> m.getName().equals("glGetString") ? "OpenGL ES 2.0" : m.getReturnType() == int.class ? 0 : null);
		Method setupGL = AndroidGraphics.class.getDeclaredMethod("setupGL", GL10.class);
		setupGL.setAccessible(true);
		setupGL.invoke(graphics, gl);
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[] {GL20.class}, (p, m, a) -> {
			String n = m.getName();
			if (n.equals("glGetString")) return "OpenGL ES 2.0";
			if (n.equals("glGetShaderiv") || n.equals("glGetProgramiv") || n.equals("glGetIntegerv")) {
				boolean none = n.equals("glGetProgramiv") && ((Integer) a[1] == GL20.GL_ACTIVE_UNIFORMS || (Integer) a[1] == GL20.GL_ACTIVE_ATTRIBUTES);
				((IntBuffer) a[a.length - 1]).put(0, n.equals("glGetIntegerv") ? 4096 : none ? 0 : 1);
				return null;
			}
			if (m.getReturnType() == int.class) return n.startsWith("glCreate") || n.startsWith("glGen") ? ++ids : 0;
			if (m.getReturnType() == boolean.class) return true;
			if (m.getReturnType() == String.class) return "";
			return null;
		});
		graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
	}

	/** Creates the activity and its GL surface; no frame has run yet. */
	public static Device launch() throws Exception {
		return new Device();
	}

	/** Starts the app and runs frames until the loading screen has handed over to the main menu. */
	public static Device start() throws Exception {
		return launch().toMenu();
	}

	public Device toMenu() throws InterruptedException {
		for (int i = 0; i < 600 && !(game().getScreen() instanceof BaseScreen); i++) {
			frames(1);
		}
		return this;
	}

	public SheepGame game() {
		return (SheepGame) launcher.getApplicationListener();
	}

	/** Draws n frames at about 60 a second, running what the UI thread has queued after each. */
	public void frames(int n) throws InterruptedException {
		for (int i = 0; i < n; i++) {
			graphics.onDrawFrame(gl);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(16);
		}
	}

	/** Touches and lets go at x, y (stage coordinates: y grows upward). */
	public void tap(float x, float y) throws InterruptedException {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(2);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(2);
	}

	/** Drags from x1, y1 to x2, y2 (stage coordinates) in ten steps. */
	public void drag(float x1, float y1, float x2, float y2) throws InterruptedException {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frames(1);
		for (int i = 1; i <= 10; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(2);
	}

	/** Presses the back key for a few frames. */
	public void back() throws InterruptedException {
		key(KeyEvent.ACTION_DOWN);
		frames(3);
		key(KeyEvent.ACTION_UP);
		frames(2);
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, HEIGHT - y, 0);
		graphics.getView().dispatchTouchEvent(event);
		event.recycle();
	}

	private void key(int action) {
		graphics.getView().dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
	}

	/** The Android dialog on screen, or null. */
	public static AlertDialog dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** Presses the open dialog's button that reads text. */
	public void press(String text) throws InterruptedException {
		AlertDialog dialog = dialog();
		if (dialog == null) {
			throw new IllegalStateException("no dialog is open");
		}
		for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
			Button button = dialog.getButton(which);
			if (button != null && button.getVisibility() == View.VISIBLE && text.contentEquals(button.getText())) {
				button.performClick();
				frames(1);
				return;
			}
		}
		throw new IllegalArgumentException("the dialog has no button " + text);
	}

	/** The current screen, its actors with their positions, any open dialog and any started activity. */
	public String show() {
		StringBuilder out = new StringBuilder("screen: " + game().getScreen().getClass().getSimpleName() + "\n");
		if (game().getScreen() instanceof BaseScreen) {
			for (Actor actor : ((BaseScreen) game().getScreen()).getStage().getActors()) {
				describe(actor, "  ", out);
			}
		}
		AlertDialog dialog = dialog();
		if (dialog != null) {
			out.append("dialog: ").append(shadowOf(dialog).getTitle()).append(" | ").append(shadowOf(dialog).getMessage()).append(" | buttons:");
			for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
				Button button = dialog.getButton(which);
				if (button != null && button.getVisibility() == View.VISIBLE) {
					out.append(" [").append(button.getText()).append(']');
				}
			}
			out.append('\n');
		}
		for (Intent started; (started = shadowOf(launcher).getNextStartedActivity()) != null;) {
			out.append("started: ").append(started).append(' ').append(started.getExtras()).append('\n');
		}
		return out.toString();
	}

	private static void describe(Actor actor, String indent, StringBuilder out) {
		out.append(indent).append(actor.getClass().getSimpleName());
		if (actor.getName() != null) out.append(" \"").append(actor.getName()).append('"');
		Drawable drawable = actor instanceof Image ? ((Image) actor).getDrawable()
				: actor instanceof ImageButton ? ((ImageButton) actor).getImage().getDrawable() : null;
		if (drawable instanceof TextureRegionDrawable && ((TextureRegionDrawable) drawable).getRegion() instanceof AtlasRegion) {
			out.append(" [").append(((AtlasRegion) ((TextureRegionDrawable) drawable).getRegion()).name).append(']');
		}
		if (actor instanceof Label) out.append(" \"").append(((Label) actor).getText()).append('"');
		out.append(String.format(" at %.0f,%.0f size %.0fx%.0f%n", actor.getX(), actor.getY(), actor.getWidth(), actor.getHeight()));
		if (actor instanceof Group && !(actor instanceof ImageButton)) {
			for (Actor child : ((Group) actor).getChildren()) {
				describe(child, indent + "  ", out);
			}
		}
	}
}
