/*
 * Handles the back button that TotalScreen.show adds. A release inside the button plays the click
 * sound and passes control to the game settings' onBack.
 */
package com.ads.sheep.master.screen;

import com.ads.sheep.master.GameAssets;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Back button listener.
 */
final class TotalBackListener extends InputListener {
   private TotalScreen screen;

   TotalBackListener(TotalScreen screen) {
      this.screen = screen;
   }

   @Override
   public final boolean touchDown(InputEvent event, float clickX, float clickY, int pointer, int mouseKey) {
      return true;
   }

   @Override
   public final void touchUp(InputEvent event, float clickX, float clickY, int pointer, int mouseKey) {
      // The bounds are the button's local size, so a release that slides off the button does
      // nothing.
      Rectangle buttonArea = new Rectangle(0.0F, 0.0F, this.screen.backButton.getWidth(), this.screen.backButton.getHeight());
      if (buttonArea.contains(clickX, clickY)) {
         GameAssets.playSound(GameAssets.clickSound);
         this.screen.getGame().getSettings().onBack();
      }

      super.touchUp(event, clickX, clickY, pointer, mouseKey);
   }
}
