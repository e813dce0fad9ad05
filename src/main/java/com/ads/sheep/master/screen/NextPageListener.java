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
      GameAssets.playButtonSound();
      // There is no step past the last page, GameAssets.pageCount - 1. The offset is set exactly,
      // as for the previous page.
      if (this.screen.pageIndex != GameAssets.pageCount - 1) {
         ++this.screen.pageIndex;
         this.screen.scroller.setScrollOffset(-GameAssets.screenWidth * this.screen.pageIndex);
         this.screen.updateMarkVisible();
      }

      return true;
   }
}
