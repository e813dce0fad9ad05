/*
 * Lets the player drag tiles between the eight-tile row (actor "c") and the stack slot (actor
 * "a"), and rotate the stack's top tile by tapping it. touchDown picks the target: the top stack
 * tile if it was hit, otherwise the first unselected row tile under the pointer. pan then moves
 * that tile, and panStop or fling call handleRelease to decide where it lands. The selected field
 * carries the tile across these callbacks and is cleared at each touchDown. Both panels must
 * already be on the stage under those names when the listener is built.
 */
package com.ads.sheep.master.input;

import com.ads.sheep.master.GameAssets;
import com.ads.sheep.master.actor.StackView;
import com.ads.sheep.master.actor.Tile;
import com.ads.sheep.master.group.PreviewPanel;
import com.ads.sheep.master.group.SheepRow;
import com.ads.sheep.master.screen.GameScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.input.GestureDetector.GestureAdapter;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.SnapshotArray;

public final class DragGestureListener extends GestureAdapter {

    private GameScreen gameState;

    private Stage stage;

    private StackView board;

    private Tile selected;

    private SheepRow rowPanel;

    private PreviewPanel slotPanel;

    private SnapshotArray<Actor> rowSheeps;

    private Vector3 touchPoint;

    public DragGestureListener(final Stage stage, final GameScreen state) {
        this.stage = stage;
        gameState = state;

        touchPoint = new Vector3();

        // The panels are looked up by name once. rowSheeps is the row group's own child array and
        // is read later by index.
        slotPanel = (PreviewPanel) stage.getRoot().findActor("a");
        board = slotPanel.getBoard();

        rowPanel = (SheepRow) stage.getRoot().findActor("c");
        rowSheeps = rowPanel.getChildren();
    }

    /**
     * Places the dragged tile according to where the pointer is on release. Inside the slot, the
     * tile snaps into place and joins the stack. Inside the row, it leaves the stack and resets.
     * Anywhere else, its current width decides what happens.
     */
    private void handleRelease() {
        if (selected != null) {
            stage.getCamera().unproject(touchPoint.set(Gdx.input.getX(),
                    Gdx.input.getY(), 0));

            // get slot bounds
            final Rectangle slotBound = slotPanel.getBounds();
            final Rectangle rowBound = rowPanel.getBounds();

            // The slot is tested first, so a point inside both rectangles counts as a slot drop.
            if (slotBound.contains(touchPoint.x, touchPoint.y)) {
                // release in tile slot
                moveToSlot(selected);
                board.addTile(selected);

                GameAssets.playButtonSound();
            } else if (rowBound.contains(touchPoint.x, touchPoint.y)) {
                // release in row panel
                board.removeTile(selected);
                selected.resetState();

                GameAssets.playButtonSound();
            } else {
                // released outside of both areas
                if (selected.getWidth() == GameAssets.tileSize) {
                    // A tile still at row size (tileSize) returns to its row place.
                    selected.resetState();
                } else if (selected.getWidth() == GameAssets.boardHeight) {
                    // A tile whose width is boardHeight snaps back to the slot. Any other width
                    // leaves the tile where it was dropped.
                    moveToSlot(selected);
                }
            }
        }
    }

    /**
     * Marking the tile selected stops touchDown from picking it again from the row. It is then
     * sized and placed on the same square that PreviewPanel reports as its bounds.
     */
    private static void moveToSlot(final Tile item) {
        item.setSelected(true);

        // move to slot
        item.setBounds(GameAssets.leftMargin, GameAssets.topY
                - GameAssets.boardSize, GameAssets.boardSize, GameAssets.boardSize);
    }

    @Override
    public boolean fling(final float velocityX, final float velocityY, final int button) {
        handleRelease();

        // The release is handled before delegating, and the GestureAdapter result of false is
        // passed on.
        return super.fling(velocityX, velocityY, button);
    }

    @Override
    public boolean pan(final float x, final float y, final float deltaX, final float deltaY) {
        if (selected != null) {
            final float atX = selected.getX() + deltaX;
            // deltaY is subtracted because pan deltas grow downward in screen space while stage y
            // grows upward.
            final float atY = selected.getY() - deltaY;

            // A move is dropped entirely if either coordinate would reach zero or below, which
            // keeps the tile off the left and bottom edges.
            if (atX > 0 && atY > 0) {
                selected.setPosition(atX, atY);
            }
        }

        return super.pan(x, y, deltaX, deltaY);
    }

    @Override
    public boolean panStop(final float x, final float y, final int pointer, final int button) {
        handleRelease();

        return super.panStop(x, y, pointer, button);
    }

    @Override
    public boolean tap(final float x, final float y, final int count, final int button) {
        // Once time is up, taps rotate nothing.
        if (!gameState.isTimeUp()) {
            stage.getCamera().unproject(touchPoint.set(Gdx.input.getX(),
                    Gdx.input.getY(), 0));

            // tapping the top tile of the stack rotates it
            // and puts it back into the slot
            final Tile stackTop = board.getTopTile();
            if (stackTop != null) {
                final Rectangle selectBound = new Rectangle(stackTop.getX(),
                        stackTop.getY(), stackTop.getWidth(),
                        stackTop.getHeight());

                // The hit test uses the tile's rectangle before rotation; moveToSlot then snaps it
                // back to the slot size and position.
                if (selectBound.contains(touchPoint.x, touchPoint.y)) {
                    stackTop.rotate();
                    moveToSlot(stackTop);

                    GameAssets.playButtonSound();
                }
            }
        }

        return super.tap(x, y, count, button);
    }

    @Override
    public boolean touchDown(final float x, final float y, final int pointer, final int button) {
        // Clearing first means a press that hits nothing leaves no tile for pan or release to act
        // on.
        selected = null;

        if (!gameState.isTimeUp()) {
            stage.getCamera().unproject(touchPoint.set(Gdx.input.getX(),
                    Gdx.input.getY(), 0));

            // check stack
            final Tile stackTop = board.getTopTile();
            if (stackTop != null) {
                final Rectangle selectBound = new Rectangle(stackTop.getX(),
                        stackTop.getY(), stackTop.getWidth(),
                        stackTop.getHeight());

                if (selectBound.contains(touchPoint.x, touchPoint.y)) {
                    selected = stackTop;
                }
            }

            // check row
            if (selected == null) {
                // Expects at least eight row children, as SheepRow builds, and the first
                // unselected match in index order wins.
                for (int i = 0; i < 8; i += 1) {
                    final Tile tile = (Tile) rowSheeps.get(i);

                    final Rectangle selectBound = new Rectangle(tile.getX(),
                            tile.getY(), tile.getWidth(), tile.getHeight());

                    final boolean isSelected = tile.isSelected();

                    // select from row only if not selected yet
                    if (!isSelected && selectBound.contains(touchPoint.x,
                            touchPoint.y)) {
                        selected = tile;
                        break;
                    }
                }
            }
        }

        return super.touchDown(x, y, pointer, button);
    }
}
