/*
 * Level-selection screen that places pages one screen width apart and scrolls them by an offset
 * held in the gesture listener. setPage, the page buttons and render's snapping all write that
 * offset, and render derives pageIndex from it whenever no finger is down. pageIndex then drives
 * the lock marker and the scheduled button-visibility task. setPage may run before the first show,
 * so its offset waits in pendingOffset until the scroller exists.
 */
package com.ads.sheep.master.screen;

import app.cache.core.data.store.local.prefs.Prefs;
import com.ads.sheep.master.GameAssets;
import com.ads.sheep.master.SheepGame;
import com.ads.sheep.master.input.BoardGestureListener;
import com.ads.sheep.master.input.SimpleGestureDetector;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Paged scrolling screen: the main body of the level selection interface.
 * Lays out level pages horizontally and allows swiping to browse.
 */
public final class PageScrollScreen extends TotalScreen {
   private float markX; // Marker X position
   private float markY; // Marker Y position
   private float markSize; // Marker size
   private float pageSpacing; // Spacing between pages
   private float snapOffset; // Snapping offset
   int pageIndex; // Current page index
   private boolean markVisible; // Whether to show the marker
   ImageButton prevButton; // "Previous page" button
   ImageButton nextButton; // "Next page" button
   BoardGestureListener scroller; // Swipe event listener
   private InputMultiplexer inputMultiplexer; // Input multiplexer
   /**
    * The initial value marks that setPage has not yet run; show applies the pending offset only
    * when it differs from this value.
    */
   private float pendingOffset = 2.1474836E9F; // Pending offset for deferred load

   public PageScrollScreen(SheepGame game) {
      super(game);
   }

   // Update marker visibility based on the current page
   final void updateMarkVisible() {
      // Example: passNum 20 gives unlocked page 1, so page 2 shows the lock and pages 0 and 1 do
      // not; indices at or past pageCount never show it.
      int unlockedPage = Prefs.passNum / 14;
      if (this.pageIndex <= unlockedPage || this.pageIndex >= GameAssets.pageCount) {
         this.markVisible = false;
      } else {
         this.markVisible = true;
      }
   }

   // Set the screen to display the specified page
   public final void setPage(int page) {
      this.pageIndex = page;
      // Page n sits n screen widths to the left; for example, page 2 has an offset of -2 ×
      // screenWidth.
      this.pendingOffset = -GameAssets.screenWidth * this.pageIndex;
      if (this.scroller != null) {
         this.scroller.setScrollOffset(this.pendingOffset);
      }
   }

   // Current page index
   public final int getPageIndex() {
      return this.pageIndex;
   }

   // Render the screen: page background and scrolling
   @Override
   public final void render(float delta) {
      if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
         // Before leaving, this clears the menu's back flag, so the key still held on arrival is
         // not taken as a new press there.
         if (!this.isBackPressed()) {
            MainMenuScreen menu = this.getGame().getMainMenu();
            menu.setBackReady(false);
            this.getGame().setScreen(menu);
            return;
         }
      } else {
         this.setBackPressed(false);
      }

      super.render(delta);
      this.getBatch().begin();
      float offset = this.scroller.getScrollOffset();

      for (int i = 0; i < GameAssets.gameRegions.size(); ++i) {
         // Page i is drawn at i × pageSpacing plus the scroll offset, as a square of side
         // pageSpacing centred vertically.
         this.getBatch().draw(GameAssets.gameRegions.get(i), i * this.pageSpacing + offset, (GameAssets.screenHeight - this.pageSpacing) / 2.0F, this.pageSpacing, this.pageSpacing);
         if (this.markVisible) {
            this.getBatch().draw(GameAssets.lock, this.markX, this.markY, this.markSize, this.markSize);
         }
      }

      this.getBatch().end();
      if (!Gdx.input.isTouched()) {
         // Find the nearest page boundary
         this.snapOffset = (int) ((offset - this.pageSpacing / 2.0F) / this.pageSpacing) * this.pageSpacing;
         // The offset moves at most 20 units per frame toward the snap point and lands exactly on
         // it once within 20.
         if (this.snapOffset < offset) {
            if (offset - 20.0F < this.snapOffset) {
               offset = this.snapOffset;
            } else {
               offset -= 20.0F;
            }
         }

         if (this.snapOffset > offset) {
            if (offset + 20.0F > this.snapOffset) {
               offset = this.snapOffset;
            } else {
               offset += 20.0F;
            }
         }

         this.scroller.setScrollOffset(offset);
         // Truncating the absolute value gives the page whose left edge has been passed; for
         // example, -1380 over 1080 gives page 1.
         this.pageIndex = (int) Math.abs(offset / GameAssets.screenWidth);
         this.updateMarkVisible();
      }
   }

   // Initialize the screen: swipe input, total score, and page marker
   @Override
   public final void show() {
      if (!this.isReady()) {
         super.show();
         this.markSize = GameAssets.screenWidth / 3.0F;
         this.markX = (GameAssets.screenWidth - this.markSize) / 2.0F;
         this.markY = (GameAssets.screenHeight - this.markSize) / 2.0F;
         this.pageSpacing = GameAssets.screenWidth;
         float size = GameAssets.screenWidth / 5.0F;
         this.prevButton = new ImageButton(new TextureRegionDrawable(GameAssets.levelPre));
         this.prevButton.setBounds(0.0F, (GameAssets.screenHeight - size) / 2.0F, size, size);
         this.nextButton = new ImageButton(new TextureRegionDrawable(GameAssets.levelNext));
         this.nextButton.setBounds(GameAssets.screenWidth - size, (GameAssets.screenHeight - size) / 2.0F, size, size);
         Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(new ButtonVisibilityTask(this), 0L, 200L, TimeUnit.MILLISECONDS);
         this.prevButton.addListener(new PrevPageListener(this));
         this.nextButton.addListener(new NextPageListener(this));
         this.inputMultiplexer = new InputMultiplexer();
         // The stage is added first, so the page buttons see a touch before the swipe gesture
         // detector does.
         this.inputMultiplexer.addProcessor(this.getStage());
         this.scroller = new BoardGestureListener(this);
         if (this.pendingOffset != 2.1474836E9F) {
            this.scroller.setScrollOffset(this.pendingOffset);
         }

         this.inputMultiplexer.addProcessor(new SimpleGestureDetector(this.scroller));
         this.markReady(true);
      }

      // Every show restores this multiplexer as input and refreshes the total label, which
      // TotalScreen.show created during the first show.
      Gdx.input.setInputProcessor(this.inputMultiplexer);
      this.refreshLabel();
   }
}
