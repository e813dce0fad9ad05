/*
 * Full-screen read-me page on a TotalScreen base that returns to whichever screen opened it when
 * back is pressed. The image is created in the field initializer and sized in the private
 * constructor; show adds it once, and later shows only restore input and the total label.
 */
package com.ads.sheep.master.screen;

import com.ads.sheep.master.GameAssets;
import com.ads.sheep.master.SheepGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class OverlayScreen extends TotalScreen {

	private Image background = new Image(GameAssets.readme);
	private BaseScreen returnScreen;

	private OverlayScreen(SheepGame game) {
		super(game);
		// Example: a 480×854 screen with a 60px bar gives width ≈ 457 and height 734, which the
		// 1.6 × width cap of ≈ 731 then limits.
		float width = GameAssets.screenWidth * 20 / 21f, height = GameAssets.screenHeight - GameAssets.barHeight * 2;
		// Centered across the screen and lifted one bar height from the bottom.
		background.setBounds((GameAssets.screenWidth - width) / 2f, GameAssets.barHeight, width,
				Math.min(height, 1.6f * width));
	}

	public OverlayScreen(SheepGame game, BaseScreen returnScreen) {
		this(game);
		this.returnScreen = returnScreen;
	}

	@Override
	public final void render(float delta) {
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			// The return screen is marked too, so the same held key does not go back again from
			// there.
			if (!isBackPressed()) {
				returnScreen.setBackPressed(true);
				if (returnScreen instanceof MainMenuScreen) {
					((MainMenuScreen) returnScreen).setBackReady(false);
				}
				getGame().setScreen(returnScreen);
				return;
			}
		} else {
			setBackPressed(false);
		}
		super.render(delta);
	}

	@Override
	public final void show() {
		if (!isReady()) {
			super.show();
			addActor(background);
			markReady(true);
		} else {
			Gdx.input.setInputProcessor(getStage());
			refreshLabel();
		}
	}
}
