package com.ads.sheep.master.actor;

import com.ads.sheep.master.GameAssets;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen-wide square sitting barHeight below the top band. It keeps an ordered tile list with no
 * duplicates, and the last entry is the top.
 */
public final class StackView extends Image {
	private List tiles; 

	public StackView() {
		super(GameAssets.area);
		tiles = new ArrayList();
		
		this.setBounds(0, GameAssets.screenHeight-GameAssets.screenWidth-GameAssets.barHeight, GameAssets.screenWidth, GameAssets.screenWidth);
	}

	public final List getTiles() {
		return tiles;
	}

	/**
	 * A tile already present keeps its original place in the order.
	 */
	public final void addTile(Tile tile) {
		if (!tiles.contains(tile))
			tiles.add(tile);
	}

	/**
	 * Returns null when the stack is empty.
	 */
	public final Tile getTopTile() {
		return (tiles.size() == 0) ? null : (Tile)tiles.get(tiles.size()-1);
	}

	public final void removeTile(Tile tile) {
		if (tiles.contains(tile))
			tiles.remove(tile);
	}

	public final void clearTiles() {
		tiles.clear();
	}
}
