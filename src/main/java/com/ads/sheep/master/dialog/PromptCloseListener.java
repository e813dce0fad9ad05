/*
 * Handles taps on the prompt dialog's single button; a release inside it plays the click, clears
 * the game screen's time-up state and removes both the dialog's stage image and the dialog.
 */
package com.ads.sheep.master.dialog;

import com.ads.sheep.master.GameAssets;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

final class PromptCloseListener extends InputListener {

    private PromptDialog owner;

    /**
     * The button is kept so that its size can bound the hit test.
     */
    private ImageButton button;

    PromptCloseListener(PromptDialog owner, ImageButton button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    /**
     * The last parameter is named b, so button below refers to the field rather than the
     * mouse-button index.
     */
    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int b) {

        Rectangle rectangle = new Rectangle(0, 0, button.getWidth(), button.getHeight());
        if (rectangle.contains(x, y)) {

            GameAssets.playSound(GameAssets.clickSound);

            owner.game.resetTimeUp();

            owner.image.remove();
            owner.remove();
        }
        super.touchUp(event, x, y, pointer, b);
    }
}
