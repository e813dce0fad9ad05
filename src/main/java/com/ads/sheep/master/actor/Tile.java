/*
 * Shows net region n as a square tile of tileSize, placed by its index in a two-row, four-column
 * layout and turned in quarter steps by rotate(). resetState() puts back the placed bounds, clears
 * the rotation and clears the selection flag. An index outside 0 to 7 leaves the position at its
 * previous values, which start at 0.
 */
package com.ads.sheep.master.actor;

import com.ads.sheep.master.GameAssets;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class Tile extends Image {
	private float size;
	private float posX = 0f, posY = 0f;
	private int index;
	private boolean selected;
	private int rotationIndex;

	public Tile(int n) {
		super(GameAssets.netRegions[n]);
		index = n;
		// Rotation turns about this point, which is the middle of a boardSize square rather than
		// of the tile.
		setOrigin(GameAssets.boardSize/2f, GameAssets.boardSize/2f);
		placeByIndex();
	}

	// Indices 0-3 form the upper row, 4-7 the lower row.
	public final void placeByIndex() {
		size = GameAssets.tileSize;
		// With tileSize 200 the upper row sits at y=200 and the lower row at y=0.
		float y = size;
		switch (this.index) {
			case 0:
				posX = 0f+0;
				posY = y;
				break;
			case 1:
				posX = 0f+size;
				posY = y;
				break;
			case 2:
				posX = 0f+size*2;
				posY = y;
				break;
			case 3:
				posX = 0f+size*3;
				posY = y;
				break;
			case 4:
				posX = 0f+0;
				posY = 0f;
				break;
			case 5:
				posX = 0f+size;
				posY = 0f;
				break;
			case 6:
				posX = 0f+size*2;
				posY = 0f;
				break;
			case 7:
				posX = 0f+size*3;
				posY = 0f;
				break;
		}
		// setBounds is only applied here, so the position and size take effect through resetState.
		resetState();
	}

	public final void setSelected(boolean sel) {
		this.selected = sel;
	}

	public final void resetState() {
		setBounds(posX, posY, size, size);
		setRotation(0f);
		rotationIndex = 0;
		selected = false;
	}

	public final void rotate() {
		// Cycles 0, 1, 2, 3 and back to 0, giving rotations of 0, 90, 180 and 270 degrees.
		if (rotationIndex == 3)
			rotationIndex = 0;
		else
			rotationIndex++;
		setRotation(rotationIndex * 90);
	}

	public final boolean isSelected() {
		return selected;
	}
	
	public final int getIndex() {
		return index;
	}
	
	public final int getRotationIndex() {
		return rotationIndex;
	}
}
