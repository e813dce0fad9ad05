/*
 * Runs one puzzle level. A one-second tick task counts the level's time down on its own thread,
 * while render polls the volatile flags that tasks and listeners set. Each frame, render first
 * handles back. It then shows the score reveal until the countdown task has ticked, and ends the
 * level when time runs out or the gesture detector reports a match. When levelWon is set, it rates
 * the level with 0–3 stars against the page's threshold row, stores them and adds a ResultDialog.
 * LevelCellListener calls setLevel before switching here, so the first show builds the counter
 * group with that page and level.
 */
package com.ads.sheep.master.screen;

import com.ads.sheep.master.GameAssets;
import com.ads.sheep.master.LevelData;
import com.ads.sheep.master.group.CounterGroup;
import com.ads.sheep.master.group.PreviewPanel;
import com.ads.sheep.master.group.SheepRow;
import com.ads.sheep.master.input.DragGestureListener;
import com.ads.sheep.master.input.StageGestureDetector;
import com.ads.sheep.master.dialog.PromptDialog;
import com.ads.sheep.master.dialog.ResultDialog;
import app.cache.core.data.store.local.prefs.Prefs;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class GameScreen extends BaseScreen {
	/**
	 * Written from executor threads and read in render: elapsed counts CountdownTask runs, and
	 * timeLeft is the seconds left, lowered by TimerTickTask.
	 */
	volatile int elapsed = 0, timeLeft;
	/**
	 * Set once the level ended by timeout or match; while set, render neither restores input nor
	 * checks for an end again, until restartTimer clears it.
	 */
	private boolean timerDone;
	/**
	 * While the countdown is on, this makes the next render create the countdown executor and zero
	 * elapsed.
	 */
	private boolean firstRun;
	Label timeLabel;
	private Label hintCountLabel, scoreLabel;
	private PreviewPanel preview;
	private CounterGroup counter;
	private int level = -1, page, stars;
	private SheepRow row;
	private ParticleEffect particles;
	private StageGestureDetector gestureDetector;
	private InputMultiplexer inputMux;
	PromptDialog promptDialog;
	private boolean countdownOn;
	/**
	 * tickExecutor drives the level clock and is recreated on each start or resume, timerExecutor
	 * drives the score reveal, and delayExecutor lives as long as the screen for the delayed win.
	 */
	private ScheduledExecutorService tickExecutor, timerExecutor,
			delayExecutor;
	private LevelSelectScreen levelSelect;
	/**
	 * timeUp freezes the clock because TimerTickTask skips its decrement, and the pause button
	 * sets it; levelWon triggers the rating in render.
	 */
	volatile boolean timeUp, levelWon;
	Label.LabelStyle normalStyle, warnStyle;
	private Label.LabelStyle hintStyle;
	/**
	 * Built on the tick thread and copied into timeLabel on each render.
	 */
	volatile String timeText;

	public GameScreen(LevelSelectScreen levelSelect) {
		super(levelSelect.getGame());
		this.levelSelect = levelSelect;
		delayExecutor = Executors.newSingleThreadScheduledExecutor();
		firstRun = true;
		normalStyle = new Label.LabelStyle(GameAssets.gameFont, Color.YELLOW);
		warnStyle = new Label.LabelStyle(GameAssets.gameFont, Color.RED);
		hintStyle = new Label.LabelStyle(GameAssets.readmeFont, Color.RED);
	}

	private void startTimer() {
		timeUp = false;
		// Element 3 of the page's threshold row is the level's full time, which is also the upper
		// bound of the 3-star range in render.
		timeLeft = LevelData.thresholdTables.get(page)[3];
		timeLabel.setStyle(normalStyle);
		tickExecutor = Executors.newSingleThreadScheduledExecutor();
		// The first tick runs at once, so a 60 s level shows 00:59 straight away.
		tickExecutor.scheduleAtFixedRate(new TimerTickTask(this), 0L,
				1000L, TimeUnit.MILLISECONDS);
	}

	public final void setLevel(int level) {
		// Fourteen levels per page, so level 15 is on page 1.
		int page = level / 14;
		// The page is set first, so the reset starts the timer with this page's time.
		this.page = page;
		// Only a switch from an earlier, different level resets here; on the first call level is
		// still -1 and show builds fresh state instead.
		if (page < GameAssets.pageCount && this.level != -1 && level != this.level) {
			resetLevel();
			if (counter != null) {
				this.counter.setState(page, level);
			}
		}
		this.level = level;
	}

	public final void resetTimeUp() {
		timeUp = false;
	}

	public final void restartTimer() {
		timerDone = false;
		// The old tick task is stopped first so that two tasks never lower the same counter.
		if (!tickExecutor.isShutdown()) {
			tickExecutor.shutdown();
		}
		startTimer();
	}

	public final void resetLevel() {
		restartTimer();
		preview.refresh();
		row.updateChildren();
	}

	public final void startCountdown() {
		firstRun = true;
		countdownOn = true;
	}

	public final boolean isTimeUp() {
		return timeUp;
	}

	public final LevelSelectScreen getLevelSelect() {
		return levelSelect;
	}

	public final boolean isLevelComplete() {
		// The preview's item count must equal the level's value in levelDifficulty; a level that
		// falls short has its 2 or 3 stars lowered by one.
		return preview.countItems() == LevelData.levelDifficulty[level];
	}

	@Override
	public final void pause() {}

	@SuppressWarnings("rawtypes")
	@Override
	public final void render(float delta) {
		if (Gdx.input.isKeyPressed(Keys.BACK) && !timeUp) {
			// back only leaves the level while no result dialog is shown
			boolean noResults = true;
			// Only top-level stage actors are scanned, which is where render adds each
			// ResultDialog.
			for (Iterator it = getStage().getActors().iterator(); it
					.hasNext();) {
				if (it.next() instanceof ResultDialog) {
					noResults = false;
					break;
				}
			}
			if (noResults) {
				// The countdown stops while the level is away; show() resumes it.
				tickExecutor.shutdown();
				// Marked so the same held back key does not also leave level select.
				levelSelect.setBackPressed(true);
				// Rebuilding the page lets the grid show stars earned in this level.
				levelSelect.showPage(page);
				getGame().setScreen(levelSelect);
				return;
			}
		}
		super.render(delta);
		// The reveal task first runs after 1 s and then every 2 s. Until that first run lifts
		// elapsed above 0, each frame draws the particle effect at the score label and sets the
		// label to the level's difficulty; the next frame after that stops the reveal.
		if (countdownOn) {
			if (firstRun) {
				timerExecutor = Executors
						.newSingleThreadScheduledExecutor();
				timerExecutor.scheduleAtFixedRate(new CountdownTask(this),
						1000L, 2000L, TimeUnit.MILLISECONDS);
				elapsed = 0;
				firstRun = false;
			}
			if (elapsed <= 0) {
				// The stage has already ended its batch in draw, so the effect needs its own begin
				// and end.
				getBatch().begin();
				particles.setPosition(GameAssets.levelX, GameAssets.labelY);
				particles.draw(getBatch(), Gdx.graphics.getDeltaTime());
				this.scoreLabel.setText(""
						+ LevelData.levelDifficulty[level]);
				getBatch().end();
			} else {
				countdownOn = false;
				elapsed = 0;
				timerExecutor.shutdown();
			}
		}
		if (!timerDone) {
			// Input is handed back every frame while the level runs, because the end paths below
			// set it to null.
			Gdx.input.setInputProcessor(inputMux);
			if (timeLeft <= 0) {
				Gdx.input.setInputProcessor(null);
				tickExecutor.shutdown();
				levelWon = true;
				preview.refresh();
				timerDone = true;
			} else if (gestureDetector.isMatched(counter.getCount())) {
				Gdx.input.setInputProcessor(null);
				tickExecutor.shutdown();
				DelayedWinTask task = new DelayedWinTask(this);
				delayExecutor.schedule(task, 1500L, TimeUnit.MILLISECONDS);
				timerDone = true;
			}
		}
		// Ranges exclude their low bound and include their high one: (s0,s1] gives 1 star, (s1,s2]
		// gives 2 and (s2,s3] gives 3, and anything else gives 0. Example: with thresholds {10,
		// 20, 40, 60}, timeLeft 35 falls in (20,40] and earns 2 stars, or 1 if the level is not
		// complete.
		if (levelWon) {
			int[] scores = LevelData.thresholdTables
					.get(page);
			if (scores[0] < timeLeft && scores[1] >= timeLeft) {//1 stars
				stars = 1;
			} else if (scores[1] < timeLeft && scores[2] >= timeLeft) {
				stars = 2;
				if (!isLevelComplete()) {
					stars = 1;
				}
			} else if (scores[2] < timeLeft && scores[3] >= timeLeft) {
				stars = 3;
				if (!isLevelComplete()) {
					stars = 2;
				}
			} else {
				stars = 0;
			}
			// The star list is indexed by the counter's count. An existing entry is replaced only
			// by a nonzero result, so a failed replay keeps the stored value; otherwise the result
			// is appended at the end.
			if (LevelData.levelStars.size() > counter.getCount()) {
				if (stars > 0)
					LevelData.levelStars.set(counter.getCount(), stars);
			} else
				LevelData.levelStars.add(stars);
			addActor(new ResultDialog(this, stars));
			// Cleared here so each win adds only one dialog.
			levelWon = false;
			if (stars == 0) {
				getGame().getSettings().onLevelFailed();
			}
			this.scoreLabel.setText("?");
			preview.refresh();
			row.updateChildren();
		}

		timeLabel.setText(timeText);
		// The hint count is read from Prefs.helpNum each frame, so hints used or gained elsewhere
		// show at once.
		hintCountLabel.setText("" + Prefs.helpNum);
	}

	@Override
	public final void show() {
		// Widgets are built only on the first show. Later shows rebuild the input chain and resume
		// a countdown that back stopped.
		if (!isReady()) {
			super.show();
			timeText = "00:00";
			preview = new PreviewPanel("a");
			addActor(preview);
			row = new SheepRow("c");
			addActor(row);
			ImageButton hintButton = new ImageButton(
					new TextureRegionDrawable(GameAssets.light));
			// The three bar buttons sit 3, 2 and 1 bar widths from the right edge: hint, menu,
			// pause.
			hintButton.setBounds(GameAssets.screenWidth - GameAssets.barHeight * 3, getUsableHeight(),
					GameAssets.barHeight, GameAssets.barHeight);
			hintButton.addListener(new HintButtonListener(this,
					hintButton));
			addActor(hintButton);
			ImageButton menuButton = new ImageButton(
					new TextureRegionDrawable(GameAssets.barShare));
			menuButton.setBounds(GameAssets.screenWidth - GameAssets.barHeight * 2, getUsableHeight(),
					GameAssets.barHeight, GameAssets.barHeight);
			menuButton.addListener(new MenuButtonListener(this,
					menuButton));
			addActor(menuButton);
			ImageButton pauseButton = new ImageButton(
					new TextureRegionDrawable(GameAssets.suspend));
			pauseButton.setBounds(GameAssets.screenWidth - GameAssets.barHeight, getUsableHeight(),
					GameAssets.barHeight, GameAssets.barHeight);
			pauseButton.addListener(new PauseButtonListener(this,
					pauseButton));
			addActor(pauseButton);
			BitmapFont font = GameAssets.gameFont;
			timeLabel = new Label("", normalStyle);
			// Half a bar height below the top edge of the screen.
			timeLabel.setPosition(0f, GameAssets.screenHeight - GameAssets.barHeight / 2f);
			addActor(timeLabel);
			hintCountLabel = new Label("", warnStyle);
			// Placed left of the hint button, one space advance of gameFont further in.
			hintCountLabel.setPosition(GameAssets.screenWidth - GameAssets.barHeight * 3f
					- font.getData().spaceXadvance, GameAssets.screenHeight - GameAssets.barHeight / 2f);
			addActor(hintCountLabel);
			Label hint = new Label("将网移到羊圈中,点击羊圈中的网可变方向.", hintStyle);
			hint.setPosition(0f, GameAssets.rowHeight * 2);
			addActor(hint);
			scoreLabel = new Label("?", warnStyle);
			scoreLabel.setPosition(GameAssets.levelX, GameAssets.labelY);
			addActor(scoreLabel);
			// Built with the page and level that setLevel stored before this first show.
			counter = new CounterGroup(page, level, "b");
			addActor(counter);
			particles = new ParticleEffect();
			// The effect file is read from internal data, and its images are looked up in data/.
			particles.load(Gdx.files.internal("data/test.p"),
					Gdx.files.internal("data/"));
			startTimer();
			// The backdrop layer is removed once the level widgets are in place, so they sit on
			// the background alone.
			removeBackdrop();
			markReady(true);
		} else if (!timerDone && tickExecutor.isShutdown()) {
			// A level left with back goes on from the time it had, a second after it shows again.
			tickExecutor = Executors.newSingleThreadScheduledExecutor();
			tickExecutor.scheduleAtFixedRate(new TimerTickTask(this), 1000L,
					1000L, TimeUnit.MILLISECONDS);
		}
		// A fresh chain on each show, with the gesture detector first: an InputMultiplexer offers
		// each event to its processors in order and stops at the first one that handles it.
		inputMux = new InputMultiplexer();
		gestureDetector = new StageGestureDetector(getStage(),
				new DragGestureListener(getStage(), this));
		inputMux.addProcessor(gestureDetector);
		inputMux.addProcessor(getStage());
		Gdx.input.setInputProcessor(inputMux);
	}

}
