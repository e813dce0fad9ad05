/*
 * Builds the end-of-round dialog: a message for the star count, three star slots, and next, retry
 * and menu buttons. The constructor lays out only the empty stars. On its first frame, draw starts
 * a one-second scheduled task and then reveals one filled star per tick, with a particle effect,
 * until elapsed reaches the star count. Listeners in the same package read the package-private
 * fields to act on taps, and remove frees the particle effect.
 */
package com.ads.sheep.master.dialog;

import com.ads.sheep.master.GameAssets;
import com.ads.sheep.master.LevelData;
import com.ads.sheep.master.group.CounterGroup;
import com.ads.sheep.master.screen.GameScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ResultDialog extends BaseDialog {

    /**
     * This is written by the scheduler thread and read by draw on the render thread; volatile
     * makes each tick visible to draw.
     */
    volatile int elapsed;

    ImageButton nextButton;

    ImageButton retryButton;

    ImageButton menuButton;

    private ScheduledExecutorService scheduler;

    private boolean timerStarted;

    private boolean finished;

    private float buttonSize;

    /**
     * This is the earned star count; it indexes the message, caps the reveal, and when 0 it hides
     * the menu button and skips the animation.
     */
    int stars;

    GameScreen game;

    CounterGroup levelCounter;

    private float barHeight;

    private Image[] emptyStars;

    private Image[] filledStars;

    private ParticleEffect particles;

    Group stageRoot;

    public ResultDialog(GameScreen game, int stars) {

        super("",
              new WindowStyle(GameScreen.getFont(), Color.WHITE,
                              new TextureRegionDrawable(GameAssets.dialogBackground)));
        timerStarted = false;
        finished = false;

        this.stars = stars;
        this.game = game;

        // With a dialog width of 300, gap is 50 and barHeight is 200, and the window is centred
        // vertically in the dialog height.
        float gap = GameAssets.dialogWidth / 6f;

        game.getStage().addActor(image);

        barHeight = gap * 4;
        setBounds(0, (GameAssets.dialogHeight - barHeight) / 2, GameAssets.dialogWidth, barHeight);


        buttonSize = GameAssets.dialogWidth / 5f;

        // The star count indexes messages directly, so it must be a valid index into that array.
        String message = LevelData.messages[this.stars];
        BitmapFont font = GameScreen.getFont();
        Label label = new Label(message, new Label.LabelStyle(font, Color.WHITE));

        float spaceWidth = font.getSpaceXadvance();
        // The text width is estimated as characters times the space advance, so centring is only
        // approximate for glyphs of other widths.
        float width = message.length() * spaceWidth;
        label.setBounds((GameAssets.dialogWidth - width) / 2, getY(), GameAssets.dialogWidth, GameAssets.barHeight);


        // The default title label is replaced by the message label in the title table.
        getTitleLabel().remove();
        getTitleTable().add(label).expandX().fillX().minWidth(0);


        // Buttons sit at one, two and three button widths, each a fifth of the dialog: a width of
        // 300 puts them at 60, 120 and 180, filling the middle three fifths.
        float y = buttonSize;
        nextButton = new ImageButton(new TextureRegionDrawable(GameAssets.gate),
                                     new TextureRegionDrawable(GameAssets.gate));
        nextButton.setBounds(y, barHeight / 6f, y, y);

        retryButton = new ImageButton(new TextureRegionDrawable(GameAssets.refresh),
                                      new TextureRegionDrawable(GameAssets.refresh));
        retryButton.setBounds(y * 2, barHeight / 6f, y, y);

        menuButton = new ImageButton(new TextureRegionDrawable(GameAssets.playBtn),
                                     new TextureRegionDrawable(GameAssets.playBtn));
        menuButton.setBounds(y * 3, barHeight / 6f, y, y);


        nextButton.addListener(new NextLevelListener(this));
        retryButton.addListener(new RetryListener(this));
        menuButton.addListener(new MenuListener(this));



        float size = buttonSize;
        float margin = (GameAssets.dialogWidth - size) / 2;

        emptyStars = new Image[3];
        filledStars = new Image[3];

        float bottom = barHeight / 2;
        for (int i = 0; i < 3; i++) {

            emptyStars[i] = new Image(GameAssets.starNull);
            filledStars[i] = new Image(GameAssets.star);

            // With a size of 60 and a width of 300, margin is 120 and the stars land at 60, 120
            // and 180, so the middle star is centred and its neighbours touch it.
            float x = (i - 1) * size + margin;
            emptyStars[i].setBounds(x, bottom, size, size);
            filledStars[i].setBounds(x, bottom, size, size);

            // Only the star_null images are added now; the star image at the same bounds is added
            // in draw, one per earned star, over it.
            addActor(emptyStars[i]);
        }


        // The red note appears only when stars were earned but the game screen reports the level
        // as not complete.
        if (!game.isLevelComplete() && this.stars > 0) {

            Label.LabelStyle labelStyle = new Label.LabelStyle(GameAssets.readmeFont, Color.RED);
            Label nonPar = new Label("但不是最佳方法,还可以用更少的网.", labelStyle);
            nonPar.setPosition(buttonSize, 0);

            addActor(nonPar);
        }

        addActor(nextButton);
        addActor(retryButton);

        // Without stars only next and retry are offered.
        if (this.stars > 0) {
            addActor(menuButton);
        }

        particles = new ParticleEffect();
        // The effect definition and its images are read from internal files under data/.
        particles.load(Gdx.files.internal("data/test.p"), Gdx.files.internal("data/"));

        stageRoot = game.getStage().getRoot();

        // The level counter is found by name in the stage root and cast, so the listeners can
        // advance it or read it.
        levelCounter = (CounterGroup) stageRoot.findActor("b");
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        super.draw(batch, parentAlpha);

        // With zero stars there is no animation, and every frame only sets the input processor.
        if (stars > 0) {

            // Once the reveal is done, draw returns before the input line, so the finishing frame
            // is the last one to set it.
            if (finished) {
                return;
            }


            // The first frame plays the first star's sound and starts the task, which runs first
            // after 1000 ms and then every 1000 ms.
            if (!timerStarted) {
                GameAssets.playSound(GameAssets.starSound);

                scheduler = Executors.newSingleThreadScheduledExecutor();
                scheduler.scheduleAtFixedRate(new CountdownTask(this), 1000, 1000, TimeUnit.MILLISECONDS);

                timerStarted = true;
            }


            // the scheduler advances elapsed once per second, revealing one star per tick; it is
            // read once, so a tick between the check and the index cannot pass the last star
            int shown = elapsed;
            if (shown < stars) {

                // With 2 stars: elapsed 0 adds star 0 with the effect on it, one tick later
                // elapsed 1 adds star 1, and at elapsed 2 the reveal finishes.
                Image image = filledStars[shown];

                float centerX = image.getWidth() / 2;
                // This adds the dialog's position to the star's local position and offsets by half
                // the star's width on both axes, which centres it because stars are square.
                particles.setPosition(image.getX() + getX() + centerX, centerX + (image.getY() + getY()));
                // The effect advances by the frame's delta time while the star is being revealed.
                particles.draw(batch, Gdx.graphics.getDeltaTime());
                addActor(image);
                // Returning here means this draw sets the stage as input processor only after the
                // reveal ends.
                return;
            }

            finished = true;

            // Shutting the scheduler down stops further ticks once every star is shown.
            scheduler.shutdown();
        }

        Gdx.input.setInputProcessor(game.getStage());
    }

    @Override
    public boolean remove() {
        // Each dialog loads its own effect, so its textures go with it.
        particles.dispose();
        return super.remove();
    }
}
