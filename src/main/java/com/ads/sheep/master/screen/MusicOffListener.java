/*
 * Turns sound off from the main menu. It is attached to musicOnButton; a release inside that
 * button swaps in musicOffButton, stops the background music and clears Prefs.soundOn, which
 * MainMenuScreen.show reads to pick the visible button.
 */
package com.ads.sheep.master.screen;

import app.cache.core.data.store.local.prefs.Prefs;
import com.ads.sheep.master.GameAssets;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Music-off listener.
 */
final class MusicOffListener extends InputListener {
   private MainMenuScreen screen;

   MusicOffListener(MainMenuScreen screen) {
      this.screen = screen;
   }

   @Override
   public final boolean touchDown(InputEvent event, float clickX, float clickY, int pointer, int mouseKey) {
      // Returning true claims the touch, so touchUp is delivered here.
      return true;
   }

   @Override
   public final void touchUp(InputEvent event, float clickX, float clickY, int pointer, int mouseKey) {
      // The check uses the on button's local bounds, so releasing off the button leaves the sound
      // state unchanged.
      Rectangle buttonArea = new Rectangle(0.0F, 0.0F, this.screen.musicOnButton.getWidth(), this.screen.musicOnButton.getHeight());
      if (buttonArea.contains(clickX, clickY)) {
         GameAssets.playSound(GameAssets.clickSound);
         this.screen.addActor(this.screen.musicOffButton);
         this.screen.musicOnButton.remove();
         GameAssets.bgMusic.stop();
         Prefs.soundOn = false;
      }

      super.touchUp(event, clickX, clickY, pointer, mouseKey);
   }
}
