/*
 * Handles taps on the result dialog's next button. If the round earned stars, a release inside the
 * button advances the level counter, raises the saved pass number, extends the star list and
 * saves. Otherwise it only picks the level-select page from the saved pass number. In both cases
 * it closes the dialog, resets the level and switches to the level select screen.
 */
package com.ads.sheep.master.dialog;

import app.cache.core.data.store.local.prefs.Prefs;
import com.ads.sheep.master.GameAssets;
import com.ads.sheep.master.LevelData;
import com.ads.sheep.master.SheepGame;
import com.ads.sheep.master.group.PreviewPanel;
import com.ads.sheep.master.screen.LevelSelectScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class NextLevelListener extends InputListener {

    private ResultDialog dialog;

    NextLevelListener(ResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

        Rectangle rectangle = new Rectangle(0, 0, dialog.nextButton.getWidth(), dialog.nextButton.getHeight());
        if (rectangle.contains(x, y)) {

            GameAssets.playSound(GameAssets.clickSound);

            // With no stars the level is not advanced or saved; the page shown comes from the
            // highest level reached instead.
            if (dialog.stars > 0) {

                PreviewPanel previewPanel = (PreviewPanel) dialog.stageRoot.findActor("a");
                previewPanel.reset();

                dialog.levelCounter.advance();

                int level = dialog.levelCounter.getCount();

                dialog.game.setLevel(level);

                // passNum is only ever raised.
                if (level > Prefs.passNum) {
                    Prefs.passNum = level;
                }

                if (LevelData.levelStars.size() <= level) {
                    LevelData.levelStars.add(0);
                }

                // The save follows the passNum and star list updates so that both are stored.
                dialog.game.getGame().getSettings().save();

                // Subtracting one keeps each multiple of 14 on the page before it: level 14 gives
                // 13 / 14 = 0, and level 15 gives 1.
                int page = (level - 1) / 14;

                LevelSelectScreen levels = dialog.game.getLevelSelect();
                levels.showPage(page);

            } else {
                // With passNum 0 this is -1 / 14, which Java truncates toward zero, so page 0 is
                // shown.
                int page = (Prefs.passNum - 1) / 14;
                LevelSelectScreen levels = dialog.game.getLevelSelect();
                levels.showPage(page);
            }


            // The stage-level image goes first, then the dialog, and only then is the level reset
            // and the screen changed.
            dialog.image.remove();
            dialog.remove();
            dialog.game.resetLevel();

            SheepGame sheepGame = dialog.game.getGame();

            sheepGame.setScreen(dialog.game.getLevelSelect());
        }
        super.touchUp(event, x, y, pointer, button);
    }
}
