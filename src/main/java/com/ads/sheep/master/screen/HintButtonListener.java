/*
 * Handles the hint button on the top bar. touchDown returns true so that this listener also
 * receives the release. A release inside the button plays the click sound, then spends a hint
 * through the game's settings when Prefs.helpNum is above 0, or asks for more hints when none are
 * left.
 */
package com.ads.sheep.master.screen;

import com.ads.sheep.master.GameAssets;
import app.cache.core.data.store.local.prefs.Prefs;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

final class HintButtonListener extends InputListener {
	private ImageButton button;
	private GameScreen screen;

	HintButtonListener(GameScreen screen, ImageButton button) {
		this.screen = screen;
		this.button = button;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		return true;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y,
			int pointer, int button) {
		// Listener coordinates are relative to the button, so its bounds start at 0,0; a finger
		// dragged off before release does nothing.
		Rectangle rect = new Rectangle(0, 0, this.button.getWidth(),
				this.button.getHeight());
		if (rect.contains(x, y)) {
			GameAssets.playSound(GameAssets.clickSound);
			if (Prefs.helpNum > 0) {
				screen.getGame().getSettings().useHint(screen);
			} else {
				screen.getGame().getSettings().requestHints();
			}
		}
		super.touchUp(event, x, y, pointer, button);
	}

}
