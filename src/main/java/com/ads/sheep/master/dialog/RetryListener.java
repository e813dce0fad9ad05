/*
 * Handles taps on the result dialog's retry button. A release inside it zeroes the current level's
 * star entry, removes the dialog's stage image, resets the level on the game screen and removes
 * the dialog. The level counter is left unchanged.
 */
package com.ads.sheep.master.dialog;

import com.ads.sheep.master.GameAssets;
import com.ads.sheep.master.LevelData;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class RetryListener extends InputListener {

    private ResultDialog dialog;

    RetryListener(ResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

        // The coordinates are local to the retry button, so only a release inside its own bounds
        // counts.
        Rectangle rectangle = new Rectangle(0, 0, dialog.retryButton.getWidth(), dialog.retryButton.getHeight());
        if (rectangle.contains(x, y)) {

            GameAssets.playSound(GameAssets.clickSound);


            // The counter is not advanced, so this is the level that was just played.
            int level = dialog.levelCounter.getCount();
            // The level's star entry is cleared only when the list already holds index level.
            if (LevelData.levelStars.size() > level) {
                LevelData.levelStars.set(level, 0);
            }

            dialog.image.remove();
            // The image is removed and the level reset before the dialog itself goes.
            dialog.game.resetLevel();
            dialog.remove();
        }
        super.touchUp(event, x, y, pointer, button);
    }
}
