/*
 * Opens the game's menu through the settings object when the top-bar menu button is released
 * inside it, after playing the click sound.
 */
package com.ads.sheep.master.screen;

import com.ads.sheep.master.GameAssets;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

/**
 * Uses the same press-then-release-inside rule as the hint button. A release outside the button
 * does nothing.
 */
final class MenuButtonListener extends InputListener {
	private ImageButton button;
	private GameScreen screen;

	MenuButtonListener(GameScreen screen, ImageButton button) {
		this.screen = screen;
		this.button = button;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		// Returning true is what makes scene2d deliver the matching touchUp here.
		return true;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y,
			int pointer, int button) {
		Rectangle rect = new Rectangle(0, 0, this.button.getWidth(),
				this.button.getHeight());
		// The hit test uses button-local coordinates, from 0,0 to the button's width and height.
		if (rect.contains(x, y)) {
			GameAssets.playSound(GameAssets.clickSound);
			screen.getGame().getSettings().showMenu();
		}
		super.touchUp(event, x, y, pointer, button);
	}

}
