/*
 * Opens the main menu's help screen, the helpScreen that MainMenuScreen creates in its
 * constructor. It does so when the menu button is pressed and released on it, playing the click
 * sound first.
 */
package com.ads.sheep.master.screen;

import com.ads.sheep.master.GameAssets;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

/**
 * Listener that opens the overlay screen from the menu button.
 */
final class HelpOpenListener extends InputListener {
   private MainMenuScreen screen;
   private ImageButton button;

   HelpOpenListener(MainMenuScreen screen, ImageButton button) {
      this.screen = screen;
      this.button = button;
   }

   @Override
   public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      // Returning true claims the touch, so this listener also receives the matching touchUp.
      return true;
   }

   @Override
   public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      // The area is in the button's local coordinates, so a finger that slides off before release
      // switches nothing.
      Rectangle buttonArea = new Rectangle(0.0F, 0.0F, this.button.getWidth(), this.button.getHeight());
      if (buttonArea.contains(x, y)) {
         GameAssets.playSound(GameAssets.clickSound);
         this.screen.game.setScreen(this.screen.helpScreen);
      }

      super.touchUp(event, x, y, pointer, button);
   }
}
