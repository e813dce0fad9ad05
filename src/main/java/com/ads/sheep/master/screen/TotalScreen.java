package com.ads.sheep.master.screen;

import com.ads.sheep.master.GameAssets;
import com.ads.sheep.master.LevelData;
import com.ads.sheep.master.SheepGame;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Common total-score screen (back button and total score label).
 */
public class TotalScreen extends BaseScreen {

   private Image totalIcon; // total score label icon
   ImageButton backButton; // back button
   private Label totalLabel; // total score text label

   public TotalScreen(SheepGame game) {
      super(game);
   }

   /**
    * Sum of LevelData.levelStars. It is 0 when empty, and a null entry throws on unboxing. An int sum
    * wraps on overflow.
    */
   private static int sumScores() {
      int sum = 0;

      for (Integer currentRecord : LevelData.levelStars) {
         sum = currentRecord + sum;
      }

      return sum;
   }

   // Content shown for the total-score label
   protected String getTotalText() {
      return "总计:" + sumScores();
   }

   /**
    * Requires show() to have run first, since totalLabel is created there. The position is not
    * recomputed, so longer text extends right.
    */
   protected final void refreshLabel() {
      this.totalLabel.setText(this.getTotalText());
   }

   @Override
   public void show() {
      super.show();
      this.backButton = new ImageButton(new TextureRegionDrawable(GameAssets.levelPre));
      // Back button at the top-left, at the usable height; the total icon mirrors it at the
      // top-right.
      this.backButton.setBounds(0.0F, this.getUsableHeight(), GameAssets.barHeight, GameAssets.barHeight);
      this.backButton.addListener(new TotalBackListener(this));
      this.totalIcon = new Image(new TextureRegionDrawable(GameAssets.star));
      this.totalIcon.setBounds(GameAssets.screenWidth - GameAssets.barHeight, this.getUsableHeight(), GameAssets.barHeight, GameAssets.barHeight);
      BitmapFont font = GameAssets.puzzleFont;
      Label.LabelStyle style = new Label.LabelStyle(font, Color.WHITE);
      String text = this.getTotalText();
      this.totalLabel = new Label(text, style);
      // Right-aligns by estimate: 15 pixels per byte times the font scale. Bytes use the default
      // charset, so non-ASCII characters count as several.
      this.totalLabel.setPosition(GameAssets.screenWidth - font.getData().scaleX * 15.0F * text.getBytes().length - GameAssets.barHeight, this.getUsableHeight());
      this.addActor(this.totalLabel);
      this.addActor(this.backButton);
      this.addActor(this.totalIcon);
      this.removeBackdrop();
   }
}
