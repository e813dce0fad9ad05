/*
 * Steps the page screen back one page on touch down, setting the scroll offset exactly and
 * refreshing the lock marker; on page 0 only the button sound plays.
 */
package com.ads.sheep.master.screen;

import com.ads.sheep.master.GameAssets;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Click listener for the "Previous page" button.
 */
final class PrevPageListener extends InputListener {
   private PageScrollScreen screen;

   PrevPageListener(PageScrollScreen screen) {
      this.screen = screen;
   }

   @Override
   public final boolean touchDown(InputEvent event, float clickX, float clickY, int pointer, int mouseKey) {
      GameAssets.playButtonSound();
      if (this.screen.pageIndex != 0) {
         --this.screen.pageIndex;
         // For example, from page 2 the index becomes 1 and the offset -screenWidth.
         this.screen.scroller.setScrollOffset(-GameAssets.screenWidth * this.screen.pageIndex);
         this.screen.updateMarkVisible();
      }

      return true;
   }
}
