/*
 * Keeps the page screen's previous and next buttons in step with its page index. The page screen
 * schedules run every 200 ms; each run removes the button that would step past an end page and
 * adds any button that is missing.
 */
package com.ads.sheep.master.screen;

import com.ads.sheep.master.GameAssets;

/**
 * Periodic task that adjusts button visibility.
 */
final class ButtonVisibilityTask implements Runnable {
   private PageScrollScreen screen;

   ButtonVisibilityTask(PageScrollScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void run() {
      if (this.screen.pageIndex == 0) {
         this.screen.prevButton.remove();
         // Adding only when getStage() is null keeps repeated runs from adding the same button
         // again on each tick.
         if (this.screen.nextButton.getStage() == null) {
            this.screen.addActor(this.screen.nextButton);
         }
      } else if (this.screen.pageIndex == GameAssets.pageCount - 1) {
         this.screen.nextButton.remove();
         if (this.screen.prevButton.getStage() == null) {
            this.screen.addActor(this.screen.prevButton);
         }
      } else {
         if (this.screen.nextButton.getStage() == null) {
            this.screen.addActor(this.screen.nextButton);
         }

         if (this.screen.prevButton.getStage() == null) {
            this.screen.addActor(this.screen.prevButton);
         }
      }

   }
}
