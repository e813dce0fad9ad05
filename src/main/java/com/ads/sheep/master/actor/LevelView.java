/*
 * Builds the picture of level n from LevelData. Fixed tiles go onto a five-wide grid whose top row
 * starts at topY, the extra tiles go in a column at stackX, and a yellow label shows the one-based
 * level number out of the total.
 */
package com.ads.sheep.master.actor;

import com.ads.sheep.master.GameAssets;
import com.ads.sheep.master.LevelData;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

public final class LevelView extends Group {
	public LevelView(int n) {
		float gridX = GameAssets.leftMargin;
		float gridY = GameAssets.topY - GameAssets.gridCell;
		float cell = GameAssets.gridCell;

		Integer[][] cells = LevelData.levelFixedTiles.get(n);
		for (int i = 0; i < cells.length; i++) {
			Integer item = cells[i][0];
			Integer type = cells[i][1];
			Image image = new Image(GameAssets.numberSprites[type]);
			// item is a cell number in the five-wide grid, so item 7 gives column 2 and row 1: x =
			// leftMargin + 2*cell and y = gridY - cell.
			image.setBounds(gridX + item % 5 * cell, gridY - item / 5 * cell, cell, cell);
			addActor(image);
		}
		
		Integer[] stacks = LevelData.levelExtraTiles.get(n);
		for (int i = 0; i < stacks.length; i++) {
			Integer type = stacks[i];
			Image image = new Image(GameAssets.numberSprites[type]);
			// Each extra tile sits one cell below the one before it, starting level with the
			// grid's top row.
			float x = GameAssets.stackX, y = gridY-i*cell;
			image.setBounds(x, y, cell, cell);
			addActor(image);
		}

		LabelStyle font = new LabelStyle(GameAssets.gameFont, Color.YELLOW);
		String value = (n+1) + "/" + LevelData.levelFixedTiles.size();
		Label label = new Label(value, font);
		label.setPosition(0, GameAssets.labelY);
		addActor(label);
	}
}
