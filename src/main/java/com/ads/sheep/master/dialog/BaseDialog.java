/*
 * Base window for the game's dialogs; alongside the window it builds an image the size of the
 * whole dialog area at the origin, which each subclass adds to the stage itself and removes on
 * close.
 */
package com.ads.sheep.master.dialog;

import com.ads.sheep.master.GameAssets;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class BaseDialog extends Window {

    protected Image image;

    public BaseDialog(String title, Window.WindowStyle windowStyle) {
        super(title, windowStyle);
        image = new Image(GameAssets.dialogImage);
        image.setBounds(0, 0, GameAssets.dialogWidth, GameAssets.dialogHeight);
    }
}
