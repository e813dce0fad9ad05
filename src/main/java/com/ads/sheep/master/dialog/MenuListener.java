/*
 * Handles taps on the result dialog's menu button. A release inside the button closes the dialog,
 * refreshes the sheep row, restarts the timer and ends the round in settings. It then advances the
 * level counter, records the new level in the saved pass number and star list, and saves. Finally
 * it switches to the main menu when every level is cleared, or to the page screen at a checkpoint.
 */
package com.ads.sheep.master.dialog;

import app.cache.core.data.store.local.prefs.Prefs;
import com.ads.sheep.master.GameAssets;
import com.ads.sheep.master.LevelData;
import com.ads.sheep.master.SheepGame;
import com.ads.sheep.master.group.PreviewPanel;
import com.ads.sheep.master.group.SheepRow;
import com.ads.sheep.master.screen.PageScrollScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class MenuListener extends InputListener {

    private ResultDialog dialog;

    MenuListener(ResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Returning true claims the touch, so this listener receives the matching touchUp.
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

        // x and y are local to the button the listener sits on, so the rectangle is the button's
        // own area and a release dragged off it does nothing.
        Rectangle rectangle = new Rectangle(0, 0, dialog.menuButton.getWidth(), dialog.menuButton.getHeight());
        if (rectangle.contains(x, y)) {

            GameAssets.playSound(GameAssets.clickSound);

            // The image was added to the stage separately from the dialog, so it has to be removed
            // on its own.
            dialog.image.remove();

            // The sheep row is looked up by name in the stage root, and the cast fails if an actor
            // of another type carries that name.
            SheepRow sheepRow = (SheepRow) dialog.stageRoot.findActor("c");
            sheepRow.updateChildren();

            dialog.remove();

            dialog.game.restartTimer();

            SheepGame game = dialog.game.getGame();

            game.getSettings().onRoundEnd();


            PreviewPanel previewPanel = (PreviewPanel) dialog.stageRoot.findActor("a");
            previewPanel.reset();

            dialog.levelCounter.advance();

            // This is read after advance, so it is the level that comes next.
            int level = dialog.levelCounter.getCount();

            dialog.game.setLevel(level);

            if (level > Prefs.passNum) {
                Prefs.passNum = level;
            }

            // Only one zero is appended: with size 5 and level 5 the list grows to size 6, so
            // index 5 exists for the new level.
            if (LevelData.levelStars.size() <= level) {
                LevelData.levelStars.add(0);
            }

            // The save comes after passNum and the star list are updated, so both changes are
            // stored.
            game.getSettings().save();

            // Clearing every level opens the main menu, checkpoints the level select; otherwise the
            // current screen stays, with the new level set.
            if (LevelData.isAllCleared(level)) {

                game.getSettings().onAllLevelsCleared();
                game.setScreen(game.getMainMenu());

            } else if (LevelData.isCheckpoint(level)) {

                PageScrollScreen levels;

                // Integer division by 14, so level 30 gives page 2 and level 13 gives page 0.
                int page = level / 14;

                levels = dialog.game.getPageScreen();
                levels.setPage(page);

                game.setScreen(levels);
            }
        }
        super.touchUp(event, x, y, pointer, button);
    }
}
