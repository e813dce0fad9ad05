package com.ads.sheep.master.screen;

import app.cache.core.data.store.local.prefs.Prefs;
import com.ads.sheep.master.GameAssets;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

/**
 * Level start button listener.
 */
final class LevelStartListener extends InputListener {
   private MainMenuScreen screen;
   private ImageButton button;

   LevelStartListener(MainMenuScreen screen, ImageButton button) {
      this.screen = screen;
      this.button = button;
   }

   @Override
   public final boolean touchDown(InputEvent event, float x, float y, int pointer, int mouseKey) {
      return true;
   }

   @Override
   public final void touchUp(InputEvent event, float x, float y, int pointer, int mouseKey) {
      // A release outside the button's local bounds cancels the action.
      Rectangle buttonArea = new Rectangle(0.0F, 0.0F, this.button.getWidth(), this.button.getHeight());
      if (buttonArea.contains(x, y)) {
         GameAssets.playSound(GameAssets.clickSound);
         // The page is chosen before the screen switch; setPage stores the offset, so this works
         // before the first show. Example: passNum 25 gives page 1; passNum 56, all cleared, the last page.
         this.screen.pageScreen.setPage(Math.min(Prefs.passNum / 14, GameAssets.pageCount - 1));
         this.screen.game.setScreen(this.screen.pageScreen);
      }

      super.touchUp(event, x, y, pointer, mouseKey);
   }
}
