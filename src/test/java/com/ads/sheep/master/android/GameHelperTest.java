/*
 * Drives the game end to end through Device: it starts the launcher, taps screen points, presses
 * dialog buttons by label and advances frames, then checks dialogs, screens, started intents, the
 * static Prefs fields, LevelData and the log. prefs seeds the preference file before Device.start
 * so the game loads that progress, and openLevel walks from the menu into one cell of the level
 * grid.
 */
package com.ads.sheep.master.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ads.sheep.master.LevelData;
import com.ads.sheep.master.screen.MainMenuScreen;
import com.ads.sheep.master.screen.GameScreen;
import com.ads.sheep.master.screen.OverlayScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.Arrays;

import app.cache.core.data.store.local.prefs.Prefs;
import app.cache.ui.RequestCache;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class GameHelperTest {

	/**
	 * Writes passed levels, hints left and per-level stars as a comma list into the "data" file;
	 * commit finishes the write before the launcher reads it.
	 */
	public static void prefs(int passNum, int helpNum, String starNum) {
		RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
				.putInt("passNum", passNum).putInt("helpNum", helpNum).putString("starNum", starNum).commit();
	}

	/** From the main menu: start, open the current page, open cell n. */
	public static GameScreen openLevel(Device device, int cell) throws Exception {
		device.tap(240, 255);
		device.tap(240, 400);
		// Four columns of 96 px cells with 19.2 px gaps, plus 48 to hit the centre; rows step
		// 800/6 down from 800 - 800/3. Cell 0 gives about (67.2, 581.3); cell 13, column 1 and row
		// 3, gives (182.4, 181.3).
		device.tap(96 * (cell % 4) + 19.2f * (cell % 4 + 1) + 48, 800 - 800 / 3f - cell / 4 * 800 / 6f + 48);
		return (GameScreen) device.game().getScreen();
	}

	@Test
	public void backOnTheMenuAsksToQuitCancelRearmsAndConfirmLeaves() throws Exception {
		Device device = Device.start();
		// The first back shows the quit dialog; cancel closes it and a second back brings it back.
		device.back();
		assertEquals("确定要退出游戏吗?", shadowOf(Device.dialog()).getMessage());
		device.press("取消");
		assertTrue(Device.dialog() == null);
		device.back();
		assertNotNull(Device.dialog());

		SecurityManager previous = System.getSecurityManager();
		// Allows every permission but turns System.exit into a SecurityException carrying the
		// status, so the test survives the exit and can check it was 0.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			device.press("确定");
			fail("confirm did not leave");
		} catch (SecurityException expected) {
			assertEquals("exit 0", expected.getMessage());
		} finally {
			// Restored in finally so the replacement does not outlast this test.
			System.setSecurityManager(previous);
		}
		// Confirming also started a home-category intent, which the shadow recorded.
		Intent home = shadowOf(device.launcher).getNextStartedActivity();
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void hintIsOfferedWhileHintsAreLeftAndAcceptSpendsOneAndShowsPar() throws Exception {
		Device device = Device.start();
		openLevel(device, 0);
		// The hint button on the bottom bar; the message shows one hint left.
		device.tap(355, 775);
		assertEquals("您还有1次机会,需要帮助吗?", shadowOf(Device.dialog()).getMessage());
		device.press("确定");
		// Accepting spends it, 1 to 0; two frames later the par label "1" is drawn at 432,306.
		assertEquals(0, Prefs.helpNum);
		device.frames(2);
		assertTrue(device.show(), device.show().contains("Label \"1\" at 432,306"));
	}

	@Test
	public void withNoHintsLeftTheShareCarriesTheDownloadUrl() throws Exception {
		// No hints and no stars, so the hint button offers sharing instead.
		prefs(0, 0, "0");
		Device device = Device.start();
		device.launcher.downloadUrl = "https://downloads.example/sheep.apk";
		openLevel(device, 0);
		device.tap(355, 775);
		assertEquals("无法帮助,智慧星不够,点击分享可以获取智慧星哦!", shadowOf(Device.dialog()).getMessage());
		device.press("分享");
		Intent chooser = shadowOf(device.launcher).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The share text ends with a space and the launcher's downloadUrl.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(" https://downloads.example/sheep.apk"));
	}

	@Test
	public void saveWritesBackWhatANewLauncherRestores() throws Exception {
		// Seeds two passed levels, 3 hints and stars 3,2,0.
		prefs(2, 3, "3,2,0");
		Device device = Device.start();
		// The music button on the menu turns sound off.
		device.tap(450, 30);
		assertFalse(Prefs.soundOn);
		Prefs.passNum = 3;
		Prefs.helpNum = 2;
		// Changes after loading: 3 passed, 2 hints, a fourth star entry of 1 and sound off, then
		// save writes them.
		LevelData.levelStars.add(1);
		((GameHelper) device.game().getSettings()).save();

		// Overwrites the statics, so the checks below pass only if the new launcher reads the
		// saved values back.
		Prefs.soundOn = true;
		Prefs.passNum = Prefs.helpNum = 0;
		Robolectric.buildActivity(AndroidLauncher.class).setup();
		assertFalse(Prefs.soundOn);
		assertEquals(3, Prefs.passNum);
		assertEquals(2, Prefs.helpNum);
		assertEquals(Arrays.asList(3, 2, 0, 1), LevelData.levelStars);
	}

	@Test
	public void clearingTheLastLevelShowsTheVictoryDialog() throws Exception {
		StringBuilder stars = new StringBuilder("3");
		// 56 entries of 3 stars with 55 passed leaves the last level open; cell 13 is the level
		// the moves below win.
		for (int i = 1; i < 56; i++) {
			stars.append(",3");
		}
		prefs(55, 1, stars.toString());
		Device device = Device.start();
		openLevel(device, 13);
		// Level 56 is won with the corner triangle turned three times and four nets more.
		device.drag(180, 180, 200, 515);
		device.tap(200, 515);
		device.tap(200, 515);
		device.tap(200, 515);
		for (int net : new int[] {0, 2, 3, 4}) {
			// Net indexes 0, 2, 3 and 4 give drags from (60,180), (300,180), (420,180) and
			// (60,60), since 4 % 4 is 0 and only net 4 takes y 60.
			device.drag(120 * (net % 4) + 60, net < 4 ? 180 : 60, 200, 515);
		}
		// 330 frames let the win play out before the tap on the result dialog.
		device.frames(330);
		device.tap(336, 341);
		assertEquals("您真棒!游戏已经通关了,敬请期待更多的关卡,谢谢!", shadowOf(Device.dialog()).getMessage());
		assertTrue(device.game().getScreen() instanceof MainMenuScreen);
		// passNum rises from 55 to 56, and the game is back on the main menu behind the victory
		// message.
		assertEquals(56, Prefs.passNum);
	}

	@Test
	public void pauseStopsTheClockAndResumeRestartsIt() throws Exception {
		Device device = Device.start();
		GameScreen game = openLevel(device, 0);
		// The pause button stops the clock, seen in isTimeUp and a PromptDialog in the stage dump;
		// tapping the screen centre resumes.
		device.tap(455, 775);
		assertTrue(game.isTimeUp());
		assertTrue(device.show(), device.show().contains("PromptDialog"));
		device.tap(240, 400);
		assertFalse(game.isTimeUp());
		assertFalse(device.show().contains("PromptDialog"));
	}

	@Test
	public void helpPanelOpensFromTheMenuAndItsBackButtonReturns() throws Exception {
		Device device = Device.start();
		// The top-left button opens the help overlay; its back button at bottom left returns after
		// 5 frames with no dialog left.
		device.tap(30, 30);
		assertTrue(device.game().getScreen() instanceof OverlayScreen);
		device.tap(25, 775);
		device.frames(5);
		assertTrue(device.game().getScreen() instanceof MainMenuScreen);
		assertTrue(Device.dialog() == null);
	}

	@Test
	public void itemGridShowsWithAdsAndAnItemOpensItsDownloadPart() throws Exception {
		// launch instead of start, so adEnabled and downloadParts are set before toMenu reaches
		// the menu.
		Device device = Device.launch();
		device.launcher.adEnabled = true;
		device.launcher.downloadParts[2] = "https://downloads.example/part2.apk";
		device.toMenu();
		// This item opens downloadParts[2] as an ACTION_VIEW intent for that address.
		device.tap(330, 360);
		Intent view = shadowOf(device.launcher).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://downloads.example/part2.apk", view.getDataString());
	}

	@Test
	public void theBarsMiddleButtonStartsTheShareChooser() throws Exception {
		Device device = Device.start();
		openLevel(device, 0);
		device.tap(405, 775);
		Intent chooser = shadowOf(device.launcher).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Sharing writes nothing under the ad log tag.
		assertTrue(ShadowLog.getLogsForTag("YoumiAdDemo").isEmpty());
	}

	@Test
	public void theRoundsEndRequestsAnAdOnlyWhenAdsAreOn() throws Exception {
		Device device = Device.start();
		// RequestCache's hidden preference file and keys are all blank, so they share one entry; a
		// last-show time stored there, as a shown ad leaves it, lets the request read it.
		Field prefs = RequestCache.class.getDeclaredField("prefs");
		// prefs is private, so reflection reaches the field on this launcher's RequestCache.
		prefs.setAccessible(true);
		((SharedPreferences) prefs.get(RequestCache.getInstance(device.launcher))).edit().putLong("", 0L).commit();
		openLevel(device, 0);
		// The pause dialog ends the round.
		device.tap(455, 775);
		// With ads off, 30 frames after the round ends nothing is logged under the ad tag; the tap
		// at 240,400 resumes before the second round.
		device.frames(30);
		assertTrue(ShadowLog.getLogsForTag("YoumiAdDemo").isEmpty());
		device.tap(240, 400);

		// With ads on, the same end of round makes a request, and its failure is the first entry
		// under that tag.
		device.launcher.adEnabled = true;
		device.tap(455, 775);
		device.frames(30);
		// No ad config can be fetched (its address is hidden), so the logger hears of the failure.
		assertEquals("展示失败", ShadowLog.getLogsForTag("YoumiAdDemo").get(0).msg);
	}
}
