/*
 * Shared base for the game's screens: it owns one scene2d Stage, clears to white and draws that
 * stage each frame, and on show lays a full-screen background plus a backdrop that stops below the
 * top bar, then sends input to the stage. The constructor rescales four shared fonts from the
 * screen height, so every screen built resets them for all screens. Subclasses use the ready flag
 * to build their widgets only once, and the back-pressed flag so that one held back key does not
 * also act on the screen it lands on.
 */
package com.ads.sheep.master.screen;

import com.ads.sheep.master.GameAssets;
import com.ads.sheep.master.SheepGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BaseScreen extends ScreenAdapter {

	public static BitmapFont getFont() {
		return GameAssets.puzzleFont;
	}
	private Stage stage = new Stage();
	private SheepGame game;
	private boolean backPressed;
	private boolean ready;
	private Image backdrop;

	private Batch batch;

	private float usableHeight;

	public BaseScreen(SheepGame game) {
		this.game = game;
		// Height below the top bar; GameScreen places its bar buttons at this y.
		usableHeight = GameAssets.screenHeight - GameAssets.barHeight;
		batch = stage.getBatch();
		// fonts are scaled relative to a 854px tall reference screen
		float scale = GameAssets.screenHeight / 854f;
		// Example: a 1280px tall screen gives 1280 / 854 ≈ 1.5. The scale is written into each
		// font's shared data, so it applies wherever these fonts are drawn.
		GameAssets.puzzleFont.getData().setScale(scale);
		GameAssets.gameFont.getData().setScale(scale);
		GameAssets.quizFont.getData().setScale(scale);
		GameAssets.readmeFont.getData().setScale(scale);
	}

	/**
	 * Needs show() to have run first, since backdrop is only created there.
	 */
	protected final void removeBackdrop() {
		backdrop.remove();
	}

	protected final void addActor(Actor child) {
		stage.addActor(child);
	}

	public final void markReady(boolean ready) {
		this.ready = ready;
	}

	public final SheepGame getGame() {
		return game;
	}

	public final void setBackPressed(boolean b) {
		backPressed = b;
	}

	public PageScrollScreen getPageScreen() {
		return game.getPageScreen();
	}

	public final Stage getStage() {
		return stage;
	}

	public final Batch getBatch() {
		return batch;
	}

	public final float getUsableHeight() {
		return usableHeight;
	}

	public final boolean isReady() {
		return ready;
	}

	public final boolean isBackPressed() {
		return backPressed;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Act runs before draw so actions advanced this frame are already applied when the stage
		// renders.
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void show() {
		// The background is added before the backdrop, and the stage draws actors in the order
		// they were added, so the backdrop lies on top.
		Image background = new Image(GameAssets.gameBg);
		background.setBounds(0, 0, GameAssets.screenWidth, GameAssets.screenHeight);
		addActor(background);
		backdrop = new Image(GameAssets.layerBg);
		backdrop.setBounds(0, 0, GameAssets.screenWidth, GameAssets.screenHeight - GameAssets.barHeight);
		addActor(backdrop);
		// GameScreen replaces this with its own multiplexer after calling super.show().
		Gdx.input.setInputProcessor(stage);
	}

}
