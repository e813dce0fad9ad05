/*
 * Builds a dialog with one play button centred on it, shown over the game screen. Construction
 * adds the inherited image to the stage, makes the stage the input processor and ends the round in
 * settings. Its close listener later removes the image and the dialog.
 */
package com.ads.sheep.master.dialog;

import com.ads.sheep.master.GameAssets;
import com.ads.sheep.master.SheepGame;
import com.ads.sheep.master.screen.GameScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class PromptDialog extends BaseDialog {

    GameScreen game;

    public PromptDialog(GameScreen game) {

        super("",
              new WindowStyle(GameScreen.getFont(), Color.WHITE,
                              new TextureRegionDrawable(GameAssets.dialogBackground)));

        this.game = game;

        game.getStage().addActor(image);
        setBounds(0, 0, GameAssets.dialogWidth, GameAssets.dialogHeight);

        // The button is one third of the dialog width and sits at x = size, so it fills the middle
        // third: a width of 300 puts it from 100 to 200.
        float size = GameAssets.dialogWidth / 3;

        // This centres it vertically: a height of 500 with a size of 100 gives a margin of 200.
        float margin = (GameAssets.dialogHeight - size) / 2;

        ImageButton button = new ImageButton(new TextureRegionDrawable(GameAssets.playBtn),
                                             new TextureRegionDrawable(GameAssets.playBtnDown));

        button.setBounds(size, margin, size, size);

        // Routing input to the stage lets the button's listener receive touches.
        Gdx.input.setInputProcessor(game.getStage());

        button.addListener(new PromptCloseListener(this, button));

        addActor(button);

        SheepGame g = game.getGame();
        g.getSettings().onRoundEnd();
    }
}
