/*
 * Builds a scene2d group of eight Tile actors, indexed 0 to 7, and takes the row's drop area from
 * the fifth one. updateChildren asks each child to reposition itself by its index.
 * DragGestureListener reads getBounds to tell whether a released tile goes back to the row.
 */
package com.ads.sheep.master.group;

import com.ads.sheep.master.GameAssets;
import com.ads.sheep.master.actor.Tile;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;

public final class SheepRow extends BaseGroup {

    private Rectangle bounds;

    public SheepRow(final String name) {
        setName(name);

        for (int i = 0; i < 8; i += 1) {
            final Tile container = new Tile(i);
            addActor(container);

            // The rectangle starts at tile 4's position when it is built and spans the screen
            // width by half of it. A 720-wide screen, for example, gives 720 by 360.
            if (i == 4) {
                // use this element to set row panel bounds
                bounds = new Rectangle(container.getX(), container.getY(), GameAssets.screenWidth,
                        GameAssets.screenWidth / 2.0F);
            }
        }
    }

    public void updateChildren() {
        final SnapshotArray<Actor> children = getChildren();
        // The cast assumes every child is a Tile, as the constructor adds.
        for (int i = 0, len = children.size; i < len; i += 1) {
            ((Tile) children.get(i)).placeByIndex();
        }
    }

    public Rectangle getBounds() {
        return bounds;
    }
}
