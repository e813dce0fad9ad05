package com.ads.sheep.master.group;

import com.ads.sheep.master.GameAssets;
import com.ads.sheep.master.actor.StackView;
import com.badlogic.gdx.math.Rectangle;

/**
 * Holds the slot's tile stack. The input listeners look this panel up by the actor name "a" and
 * cast it, so that name must be kept.
 */
public final class PreviewPanel extends BaseGroup {

    private StackView board;

    private Rectangle bounds;

    public PreviewPanel(final String name) {
        setName(name);

        board = new StackView();

        // bounds of the slot area
        bounds = new Rectangle(GameAssets.leftMargin, GameAssets.topY - GameAssets.boardSize,
                GameAssets.boardSize, GameAssets.boardSize);

        addActor(board);
    }

    /**
     * The drop target for released tiles. Its y is the slot's bottom edge, topY minus
     * boardSize.
     */
    public Rectangle getBounds() {
        return bounds;
    }

    public StackView getBoard() {
        return board;
    }

    /**
     * Both refresh and reset only empty the stack.
     */
    public void refresh() {
        board.clearTiles();
    }

    public void reset() {
        board.clearTiles();
    }

    public int countItems() {
        return board.getTiles().size();
    }
}
