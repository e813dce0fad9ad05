/*
 * Shows one page of 14 level cells and hands the chosen level to the single GameScreen it creates.
 * showPage drops the old cell buttons, then builds one button per level showing a lock past
 * Prefs.passNum or a 0–3 star image from LevelData.levelStars, each with a LevelCellListener. Back
 * returns to the PageScrollScreen this screen came from, and getTotalText sums the current page's
 * stars out of 42, three per level.
 */
package com.ads.sheep.master.screen;

import com.ads.sheep.master.GameAssets;
import com.ads.sheep.master.LevelData;
import com.ads.sheep.master.actor.GridButton;
import app.cache.core.data.store.local.prefs.Prefs;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.List;

public final class LevelSelectScreen extends TotalScreen {
	private int page;
	GameScreen gameScreen;
	private GridButton[] levelButtons;

	private PageScrollScreen previous;

	public LevelSelectScreen(PageScrollScreen previous) {
		super(previous.getGame());
		this.previous = previous;
		this.page = previous.getPageIndex();
		gameScreen = new GameScreen(this);
		// Holds the current page's buttons so the next showPage can remove them.
		levelButtons = new GridButton[14];
	}

	public final void showPage(int page) {
		// Pages at or past pageCount are ignored and the current grid stays.
		if (page < GameAssets.pageCount) {
			for (GridButton b : levelButtons) {
				if (b != null) {
					b.remove();
				}
			}
			this.page = page;
			// Each cell's minimum width and height are a fifth of the screen width.
			float size = GameAssets.screenWidth / 5f;
			for (int i = 0; i < 14; ++i) {
				// Example: page 2, cell 3 is level 31.
				int levelNum = page * 14 + i;
				TextureRegionDrawable drawable;
				TextureRegion region = null;
				// levels past the highest unlocked one are shown locked
				if (Prefs.passNum < levelNum && levelNum != 0) {
					region = GameAssets.gateLock;
				} else {
					// An unlocked cell needs a star entry for its level. A value outside 0..3
					// leaves region null.
					switch (LevelData.levelStars.get(levelNum)) {
					case 0:
						region = GameAssets.gate0Star;
						break;
					case 1:
						region = GameAssets.gate1Star;
						break;
					case 2:
						region = GameAssets.gate2Star;
						break;
					case 3:
						region = GameAssets.gate3Star;
						break;
					}
				}
				drawable = new TextureRegionDrawable(region);
				drawable.setMinWidth(size);
				drawable.setMinHeight(size);
				GridButton button = new GridButton(drawable, i);
				button.addListener(new LevelCellListener(this,
						levelNum));
				levelButtons[i] = button;
				addActor(button);
			}
		}
	}

	@Override
	public final void render(float delta) {
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			// One press leaves this screen; while the key stays held, the flag blocks a repeat
			// until release clears it.
			if (!isBackPressed()) {
				previous.setBackPressed(true);
				getGame().setScreen(previous);
				return;
			}
		} else {
			setBackPressed(false);
		}
		super.render(delta);
	}

	@Override
	public final void show() {
		// Later shows only restore input to the stage and refresh the total label.
		if (!isReady()) {
			super.show();
			showPage(page);
			markReady(true);
		} else {
			Gdx.input.setInputProcessor(getStage());
			refreshLabel();
		}
	}

	@Override
	protected final String getTotalText() {
		List<Integer> cells;
		int offset = page * 14, size = LevelData.levelStars.size(), limit = offset
				+ 14, sum = 0;
		// Example: on page 1 with 20 stored entries, only entries 14–19 are summed; a page with no
		// entries at all gives 0/42.
		if (size >= limit)
			cells = LevelData.levelStars.subList(offset, limit);
		else
			cells = LevelData.levelStars.subList(Math.min(offset, size), size);
		for (Integer i : cells)
			sum += i;
		return sum + "/42";
	}
}
