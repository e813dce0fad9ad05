/*
 * Mirror of MusicOffListener, attached to musicOffButton. A release inside that button puts
 * musicOnButton back, restarts the background music and sets Prefs.soundOn.
 */
package com.ads.sheep.master.screen;

import app.cache.core.data.store.local.prefs.Prefs;
import com.ads.sheep.master.GameAssets;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Music-on listener.
 */
final class MusicOnListener extends InputListener {
   private MainMenuScreen screen;

   MusicOnListener(MainMenuScreen screen) {
      this.screen = screen;
   }

   @Override
   public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      return true;
   }

   @Override
   public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      // The check uses the off button's size in its local coordinates, so only a release over that
      // button counts.
      Rectangle buttonArea = new Rectangle(0.0F, 0.0F, this.screen.musicOffButton.getWidth(), this.screen.musicOffButton.getHeight());
      if (buttonArea.contains(x, y)) {
         GameAssets.playSound(GameAssets.clickSound);
         this.screen.addActor(this.screen.musicOnButton);
         this.screen.musicOffButton.remove();
         GameAssets.bgMusic.play();
         Prefs.soundOn = true;
      }

      super.touchUp(event, x, y, pointer, button);
   }
}
