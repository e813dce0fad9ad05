package com.ads.sheep.master.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ads.sheep.master.GameAssets;
import com.ads.sheep.master.LevelData;
import com.ads.sheep.master.android.Device;
import com.ads.sheep.master.android.GameHelperTest;
import com.ads.sheep.master.android.ShadowAndroidGraphics;
import com.ads.sheep.master.dialog.ResultDialog;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The game's rules on level 1 (sheep at 2, 11, 12, 14, 22; extras two of type 0; par one net). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class GameRulesTest {

	static final float SLOT_X = 200, SLOT_Y = 515;

	/** Drags row net i (0-3 top row, 4-7 bottom row) into the slot. */
	static void placeNet(Device device, int i) throws Exception {
		device.drag(120 * (i % 4) + 60, i < 4 ? 180 : 60, SLOT_X, SLOT_Y);
	}

	static ResultDialog result(BaseScreen screen) {
		for (Actor actor : screen.getStage().getActors()) {
			if (actor instanceof ResultDialog) {
				return (ResultDialog) actor;
			}
		}
		return null;
	}

	static TextureRegion region(Actor button) {
		return ((TextureRegionDrawable) ((ImageButton) button).getImage().getDrawable()).getRegion();
	}

	static String label(BaseScreen screen) {
		for (Actor actor : screen.getStage().getActors()) {
			if (actor instanceof Label) {
				return ((Label) actor).getText().toString();
			}
		}
		return null;
	}

	@Test
	public void levelIsWonExactlyWhenTheUncoveredSheepEqualTheExtras() throws Exception {
		Device device = Device.start();
		GameScreen game = GameHelperTest.openLevel(device, 0);
		// The centre block covers 11 and 12: 2, 14 and 22 stay uncovered, not the two 0s.
		placeNet(device, 0);
		device.frames(120);
		assertNull(result(game));
		// Back to the row, then the middle column covers 2, 12 and 22 and leaves the 0s at 11 and 14.
		device.drag(SLOT_X, SLOT_Y, 60, 60);
		placeNet(device, 3);
		device.frames(120);
		assertNotNull(result(game));
		assertEquals(3, (int) LevelData.levelStars.get(0));
	}

	@Test
	public void starsComeFromTimeLeftLessOneForNetsOffPar() throws Exception {
		Device device = Device.start();
		GameScreen game = GameHelperTest.openLevel(device, 0);
		// 44 s left is in the three-star band, but the corner net makes two nets for a par of one.
		placeNet(device, 7);
		placeNet(device, 3);
		device.frames(120);
		assertEquals(2, (int) LevelData.levelStars.get(0));

		// Retry with 20 s left: the one-star band. The closed dialog's effect gives back its texture.
		device.frames(150);
		Field particles = ResultDialog.class.getDeclaredField("particles");
		particles.setAccessible(true);
		ParticleEffect effect = (ParticleEffect) particles.get(result(game));
		device.tap(240, 341);
		assertEquals(0, effect.getEmitters().first().getSprites().first().getTexture().getTextureObjectHandle());
		game.timeLeft = 20;
		placeNet(device, 3);
		device.frames(120);
		assertEquals(1, (int) LevelData.levelStars.get(0));

		// Retry and let the time run out: no stars.
		device.frames(90);
		device.tap(240, 341);
		game.timeLeft = 0;
		device.frames(5);
		assertNotNull(result(game));
		assertEquals(0, (int) LevelData.levelStars.get(0));
	}

	@Test
	public void backStopsTheClockUntilTheLevelIsOpenedAgain() throws Exception {
		Device device = Device.start();
		GameScreen game = GameHelperTest.openLevel(device, 0);
		int left = game.timeLeft;
		device.back();
		Thread.sleep(3000);
		device.tap(67, 581);
		assertSame(game, device.game().getScreen());
		assertTrue(left + " then " + game.timeLeft, left - game.timeLeft <= 1);
		// and it runs again once the level shows
		device.frames(150);
		assertTrue(left - game.timeLeft >= 2);
	}

	@Test
	public void passNumLocksLaterLevelsAndPagesAndPendingGivesTheTotals() throws Exception {
		StringBuilder stars = new StringBuilder("3,3,3,3,3,3,3,3,3,3,3,3,3,3");
		for (int i = 0; i < 12; i++) {
			stars.append(",1");
		}
		GameHelperTest.prefs(25, 1, stars.toString());
		Device device = Device.start();
		device.tap(240, 255);
		PageScrollScreen pages = (PageScrollScreen) device.game().getScreen();
		// The start button opens the page of level 25: 14 levels a page.
		assertEquals(1, pages.getPageIndex());
		assertEquals("总计:54", label(pages));

		device.tap(240, 400);
		LevelSelectScreen levels = (LevelSelectScreen) device.game().getScreen();
		assertEquals("12/42", label(levels));
		int cell = 0;
		for (Actor actor : levels.getStage().getActors()) {
			if (actor instanceof com.ads.sheep.master.actor.GridButton) {
				assertSame("cell " + cell, cell < 12 ? GameAssets.gate1Star : GameAssets.gateLock, region(actor));
				cell++;
			}
		}
		assertEquals(14, cell);

		// Page 2 is past the highest unlocked page: it does not open.
		device.back();
		device.tap(432, 400);
		assertEquals(2, pages.getPageIndex());
		device.tap(240, 400);
		assertSame(pages, device.game().getScreen());

		// The last page shows prev and not next, and next stops there.
		device.tap(432, 400);
		device.frames(20);
		assertEquals(3, pages.getPageIndex());
		assertNotNull(pages.prevButton.getStage());
		assertNull(pages.nextButton.getStage());
		new NextPageListener(pages).touchDown(null, 0, 0, 0, 0);
		assertEquals(3, pages.getPageIndex());

		// A swipe to the right goes back a page.
		device.drag(100, 400, 400, 400);
		device.frames(40);
		assertEquals(2, pages.getPageIndex());
	}

	@Test
	public void aLevelReachedFromTheLevelBeforeStartsWithItsOwnPagesTime() throws Exception {
		// Levels 1-27 cleared, level 28 open.
		StringBuilder stars = new StringBuilder();
		for (int i = 0; i < 27; i++) {
			stars.append("3,");
		}
		GameHelperTest.prefs(27, 1, stars.append(0).toString());
		Device device = Device.start();
		GameScreen game = GameHelperTest.openLevel(device, 13);
		// Level 28 is won with the H turned once (sheep 1 and 23) and the centre block (6 and 16);
		// continue goes on to level 29, the first of page 2.
		placeNet(device, 2);
		device.tap(SLOT_X, SLOT_Y);
		placeNet(device, 0);
		device.frames(330);
		device.tap(336, 341);
		assertTrue("" + game.timeLeft, game.timeLeft > LevelData.thresholdTables.get(1)[3]);
	}

	@Test
	public void startAfterTheLastLevelOpensTheLastPage() throws Exception {
		GameHelperTest.prefs(56, 1, "0");
		Device device = Device.start();
		device.tap(240, 255);
		assertEquals(GameAssets.pageCount - 1, ((PageScrollScreen) device.game().getScreen()).getPageIndex());
	}
}
