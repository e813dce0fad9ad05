/*
 * Places an image button by index n on a four-column grid, with column n%4 and row n/4 counting
 * down from a third below the top. On 800x1280, n=5 lands at x=160+64=224, y=1280-426.7-213.3=640.
 */
package com.ads.sheep.master.actor;

import com.ads.sheep.master.GameAssets;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public final class GridButton extends ImageButton {
	public GridButton(Drawable drawable, int n) {
		super(drawable);
		float extraWidth = GameAssets.screenWidth/5;
		float gapWidth = GameAssets.screenWidth/25;
		float offsetY = GameAssets.screenHeight/3;
		float gapHeight = GameAssets.screenHeight/6;
		float x = extraWidth*(n%4)+gapWidth*(n%4+1);
		float y = GameAssets.screenHeight-offsetY-n/4*gapHeight;
		this.setPosition(x, y);
	}
}
