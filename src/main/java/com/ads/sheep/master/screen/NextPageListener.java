package com.ads.sheep.master.screen;

import com.ads.sheep.master.GameAssets;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Click listener for the "Next page" button.
 */
final class NextPageListener extends InputListener {
   private PageScrollScreen screen;

   NextPageListener(PageScrollScreen screen) {
      this.screen = screen;
   }

   @Override
   public final boolean touchDown(InputEvent event, float clickX, float clickY, int pointer, int mouseKey) {
      GameAssets.playClick();
      // There is no step once pageIndex equals GameAssets.pageCount. The offset is set exactly, as
      // for the previous page.
      if (this.screen.pageIndex != GameAssets.pageCount) {
         ++this.screen.pageIndex;
         this.screen.scroller.setScrollOffset(-GameAssets.screenWidth * this.screen.pageIndex);
         this.screen.updateMarkVisible();
      }

      return true;
   }
}
