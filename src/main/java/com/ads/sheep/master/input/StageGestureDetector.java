/*
 * Extends the gesture detector with a check of a level's solution against the tiles stacked in the
 * preview panel named "a". isMatched builds a list of required ids from the level's fixed pairs: a
 * pair adds its second id whenever its first id appears in no stacked tile's pattern for that
 * tile's current rotation. The level counts as matched when that list holds exactly the level's
 * extra tiles, counts included. containsId does the pattern scan across the stack.
 */
package com.ads.sheep.master.input;

import com.ads.sheep.master.LevelData;
import com.ads.sheep.master.actor.StackView;
import com.ads.sheep.master.actor.Tile;
import com.ads.sheep.master.group.PreviewPanel;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.ArrayList;
import java.util.List;

public final class StageGestureDetector extends GestureDetector {

    private Stage stage;

    public StageGestureDetector(final Stage stage, final GestureListener listener) {
        super(listener);
        this.stage = stage;

    }

    private static boolean containsId(final int id, final List<Tile> stack) {
        boolean result = false;

        for (final Tile tile : stack) {
            final Integer[][] currentCaseIds = LevelData.patterns
                    .get(tile.getIndex());

            final Integer[] currentRotIds = currentCaseIds[tile
                    .getRotationIndex()];
            for (int i = 0; i < currentRotIds.length; i += 1) {
                // An Integer compared with an int is unboxed, so ids match by numeric value.
                if (currentRotIds[i] == id) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    public boolean isMatched(final int id) {
        boolean result = false;

        final PreviewPanel previewPanel = (PreviewPanel) stage.getRoot().findActor(
                "a");
        final StackView board = previewPanel.getBoard();

        // An empty stack never matches.
        if (board.getTopTile() != null) {
            final List<Tile> stack = board.getTiles();
            final List<Integer> checkList = new ArrayList<Integer>();

            // fill pairs
            final Integer[][] specificPairs = LevelData.levelFixedTiles
                    .get(id);
            // For example, with pairs {1,5} and {2,6}, if no stacked pattern holds 1 but one holds
            // 2, then checkList becomes [5].
            for (int i = 0; i < specificPairs.length; i += 1) {
                if (!containsId(specificPairs[i][0], stack)) {
                    checkList.add(specificPairs[i][1]);
                }
            }
            // fill singles
            final Integer[] specificSingles = LevelData.levelExtraTiles
                    .get(id);

            // check if all checklist elements are in singles array
            if (specificSingles.length == checkList.size()) {
                // Equal sizes, plus removing one element for each single, prove that both lists
                // hold the same ids the same number of times. remove takes the Integer object, so
                // it removes one equal element rather than an index. For example, singles [5]
                // against [5] pass, while [6] fails.
                for (final Integer specificSingle : specificSingles) {
                    if (checkList.contains(specificSingle)) {
                        checkList.remove(specificSingle);
                    } else {
                        // wrong cell data
                        return false;
                    }
                }
                result = true;
            }
        }

        return result;
    }

}
