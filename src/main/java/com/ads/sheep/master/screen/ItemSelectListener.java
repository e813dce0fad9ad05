/*
 * Tells the game settings which of the main menu's item-grid buttons was tapped;
 * MainMenuScreen.show numbers them 0 to 3.
 */
package com.ads.sheep.master.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Item selection listener.
 */
final class ItemSelectListener extends InputListener {
   private MainMenuScreen screen;
   private int index;

   ItemSelectListener(MainMenuScreen screen, int index) {
      this.screen = screen;
      this.index = index;
   }

   @Override
   public final boolean touchDown(InputEvent event, float x, float y, int p, int b) {
      return true;
   }

   @Override
   public final void touchUp(InputEvent event, float x, float y, int p, int b) {
      // Unlike the other menu listeners, this one has no bounds check, so any release after
      // touching the button selects it.
      this.screen.getGame().getSettings().selectItem(this.index);
      super.touchUp(event, x, y, p, b);
   }
}
