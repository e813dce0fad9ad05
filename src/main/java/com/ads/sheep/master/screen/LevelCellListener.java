package com.ads.sheep.master.screen;

import com.ads.sheep.master.GameAssets;
import app.cache.core.data.store.local.prefs.Prefs;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class LevelCellListener extends InputListener {
	private LevelSelectScreen screen;
	private int levelIndex;

	LevelCellListener(LevelSelectScreen screen, int levelIndex) {
		this.screen = screen;
		this.levelIndex = levelIndex;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		GameAssets.playButtonSound();
		// Acts on touch down. Levels past Prefs.passNum only play the sound. The value here is
		// a level number, not a page.
		if (levelIndex <= Prefs.passNum) {
			screen.gameScreen.setLevel(levelIndex);
			// setLevel() must come before setScreen(), so show() builds the counter for this
			// level.
			screen.getGame().setScreen(screen.gameScreen);
		}
		return true;
	}
}
