/*
 * Pauses the level when the top-bar pause button is released inside its bounds. It plays the click
 * sound and sets timeUp, which makes TimerTickTask skip its decrement and makes GameScreen ignore
 * back. It then adds a new PromptDialog, which the screen keeps in promptDialog.
 */
package com.ads.sheep.master.screen;

import com.ads.sheep.master.GameAssets;
import com.ads.sheep.master.dialog.PromptDialog;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

final class PauseButtonListener extends InputListener {
	private ImageButton button;
	private GameScreen screen;

	PauseButtonListener(GameScreen screen, ImageButton button) {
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
		Rectangle rect = new Rectangle(0, 0, this.button.getWidth(),
				this.button.getHeight());
		if (rect.contains(x, y)) {
			GameAssets.playSound(GameAssets.clickSound);
			screen.timeUp = true;
			// Each tap creates a new dialog, and the field keeps only the latest one.
			screen.promptDialog = new PromptDialog(screen);
			screen.addActor(screen.promptDialog);
		}
		super.touchUp(event, x, y, pointer, button);
	}

}
