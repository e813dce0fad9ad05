/*
 * Builds and runs the main menu. On the first show it lays out the logo, start button, help
 * button, sound toggle and an optional 2×2 item grid, and wires the buttons to listeners in this
 * package that read the package-private fields. The constructor also creates the level page screen
 * and the help screen that those listeners switch to. Later shows only restore input and resync
 * the sound buttons, and render turns a held back key into a single onMenuBack call.
 */
package com.ads.sheep.master.screen;

import app.cache.core.data.store.local.prefs.Prefs;
import com.ads.sheep.master.GameAssets;
import com.ads.sheep.master.SheepGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Main menu screen of the game.
 */
public final class MainMenuScreen extends BaseScreen {
   /**
    * Edge trigger for the back key: true means the next press fires. The page screen clears it
    * before returning here, so the press that left that screen does not fire again on this one.
    */
   private boolean backReady = true;
   private float cellWidth;
   private float cellHeight;
   private float gridLeft;
   private float gridTop;
   ImageButton musicOnButton;
   ImageButton musicOffButton;
   PageScrollScreen pageScreen;    // Paged level-selection screen
   OverlayScreen helpScreen;   // Screen opened from the menu button
   SheepGame game;

   public MainMenuScreen(SheepGame game) {
      super(game);
      this.game = game;
      this.pageScreen = new PageScrollScreen(game);
      this.helpScreen = new OverlayScreen(game, this);
      // Grid cells are square, a quarter of the screen width; the grid starts one cell from the
      // left, with its top row at a third of the screen height.
      this.cellWidth = GameAssets.screenWidth / 4.0F;
      this.cellHeight = this.cellWidth;
      this.gridLeft = this.cellWidth;
      this.gridTop = GameAssets.screenHeight / 3.0F;
   }

   @Override
   public final PageScrollScreen getPageScreen() {
      return this.pageScreen;
   }

   // Set whether the back key may trigger the menu action again
   public final void setBackReady(boolean ready) {
      this.backReady = ready;
   }

   // Dispose resources bound to this screen
   @Override
   public final void dispose() {
      this.getStage().dispose();
      GameAssets.menuAtlas.dispose();
   }

   // Pause screen
   @Override
   public final void pause() {
   }

   // Render screen
   @Override
   public final void render(float delta) {
      // A press fires once and clears the flag; only a frame with the key up sets it again, so
      // holding back does not repeat the action.
      if (this.backReady && Gdx.input.isKeyPressed(Input.Keys.BACK)) {
         this.game.getSettings().onMenuBack(this);
         this.backReady = false;
      } else if (!Gdx.input.isKeyPressed(Input.Keys.BACK)) {
         this.backReady = true;
      }

      super.render(delta);
   }

   // Display screen
   @Override
   public final void show() {
      // isReady is set by markReady at the end of this branch, so the actors are built once and
      // reused on later shows.
      if (!this.isReady()) {
         super.show();
         Image logoIcon = new Image(GameAssets.theme);
         float iconSize = GameAssets.screenWidth * 3.0F / 4.0F;
         logoIcon.setBounds((GameAssets.screenWidth - iconSize) / 2.0F, GameAssets.screenHeight / 2.0F, iconSize, iconSize);
         // Start button (centre) and side buttons (bottom corners)
         float buttonSize = GameAssets.screenWidth / 5.0F;
         float smallSize = GameAssets.screenWidth / 12.0F;
         float startX = (GameAssets.screenWidth - buttonSize) / 2.0F;
         float sideSize = smallSize * 1.5F;
         float startY = GameAssets.screenHeight / 3.0F;
         ImageButton buttonStart = new ImageButton(new TextureRegionDrawable(GameAssets.playBtn), new TextureRegionDrawable(GameAssets.playBtnDown));
         // The start button sits half a grid cell below a third of the screen height.
         buttonStart.setBounds(startX, startY - this.cellHeight / 2.0F, buttonSize, buttonSize);
         ImageButton buttonMenu = new ImageButton(new TextureRegionDrawable(GameAssets.help), new TextureRegionDrawable(GameAssets.help));
         buttonMenu.setBounds(0.0F, 0.0F, sideSize, sideSize);
         this.musicOnButton = new ImageButton(new TextureRegionDrawable(GameAssets.sound), new TextureRegionDrawable(GameAssets.sound));
         this.musicOnButton.setBounds(GameAssets.screenWidth - sideSize, 0.0F, sideSize, sideSize);
         this.musicOffButton = new ImageButton(new TextureRegionDrawable(GameAssets.forbid), new TextureRegionDrawable(GameAssets.forbid));
         // Both sound buttons share one spot, and the sync at the end of show leaves only the one
         // matching Prefs.soundOn on the stage.
         this.musicOffButton.setBounds(this.musicOnButton.getX(), this.musicOnButton.getY(), sideSize, sideSize);
         this.musicOnButton.addListener(new MusicOffListener(this));
         this.musicOffButton.addListener(new MusicOnListener(this));
         buttonStart.addListener(new LevelStartListener(this, buttonStart));
         buttonMenu.addListener(new HelpOpenListener(this, buttonMenu));
         if (this.getGame().getSettings().isItemGridEnabled()) {
            for (int i = 0; i < 4; ++i) {
               ImageButton button = new ImageButton(new TextureRegionDrawable(GameAssets.sprites.get(i)), new TextureRegionDrawable(GameAssets.sprites.get(i)));
               // i / 2 picks the column and i % 2 the row, so indices 0 and 1 stack in the left
               // column and 2 and 3 in the right, with the second row one cell lower.
               button.setBounds(this.gridLeft + this.cellWidth * (i / 2), this.gridTop - this.cellHeight * (i % 2), this.cellWidth, this.cellHeight);
               button.addListener(new ItemSelectListener(this, i));
               this.addActor(button);
            }
         }

         this.addActor(logoIcon);
         this.addActor(buttonStart);
         this.addActor(buttonMenu);
         this.removeBackdrop();
         this.markReady(true);
      } else {
         // On later shows, the stage built the first time becomes the input processor again.
         Gdx.input.setInputProcessor(this.getStage());
      }

      // Re-syncs the visible music button with Prefs.soundOn on every show.
      if (Prefs.soundOn) {
         this.addActor(this.musicOnButton);
         this.musicOffButton.remove();
      } else {
         this.addActor(this.musicOffButton);
         this.musicOnButton.remove();
      }

   }
}
