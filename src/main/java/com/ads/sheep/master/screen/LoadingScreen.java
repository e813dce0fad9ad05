/*
 * Shows a centred logo while GameAssets loads, then hands over to a new main menu. show builds the
 * stage and starts loading. render polls GameAssets.update each frame; once it reports done,
 * render finishes loading, creates MainMenuScreen and switches to it, so getMainMenu returns null
 * until then.
 */
package com.ads.sheep.master.screen;

import com.ads.sheep.master.GameAssets;
import com.ads.sheep.master.SheepGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class LoadingScreen extends ScreenAdapter {
   private Stage stage;
   private SheepGame game;
   private MainMenuScreen mainMenu;

   public LoadingScreen(SheepGame game) {
      this.game = game;
   }

   // Screen display: logo image and start of asset loading
   @Override
   public final void show() {
      this.stage = new Stage();
      Texture logoTexture = new Texture(Gdx.files.internal("loading/default.png"));
      Image image = new Image(logoTexture);
      // The width is half the screen by integer division before the float conversion, so 1081
      // pixels gives 540. The height keeps the 130 to 455 ratio, about 154 for a width of 540.
      float SIZE_WIDTH = Gdx.graphics.getWidth() / 2;
      image.setWidth(SIZE_WIDTH);
      image.setHeight(SIZE_WIDTH * 130.0F / 455);
      // The logo is centred horizontally, with its bottom edge at mid-screen.
      image.setPosition((Gdx.graphics.getWidth() - SIZE_WIDTH) / 2, Gdx.graphics.getHeight() / 2);
      this.stage.addActor(image);
      GameAssets.load();
   }

   // Switch to the main menu once the assets are loaded
   @Override
   public final void render(float delta) {
      Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
      Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
      if (GameAssets.update()) {
         GameAssets.finishLoading();
         this.mainMenu = new MainMenuScreen(this.game);
         this.game.setScreen(mainMenu);
      }
      this.stage.act(delta);
      this.stage.draw();
   }

   @Override
   public final void pause() {
   }

   @Override
   public final void resume() {
   }

   @Override
   public final void resize(int arg0, int arg1) {
   }

   @Override
   public final void hide() {
   }

   @Override
   public final void dispose() {
   }

   public final MainMenuScreen getMainMenu() {
      return mainMenu;
   }
}
