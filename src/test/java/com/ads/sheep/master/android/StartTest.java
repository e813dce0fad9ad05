/*
 * Boots the app with Device.start, which runs frames until a BaseScreen appears, and checks that
 * the loading screen hands over to MainMenuScreen.
 */
package com.ads.sheep.master.android;

import static org.junit.Assert.assertTrue;

import com.ads.sheep.master.screen.MainMenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class StartTest {

	@Test
	public void launcherLoadsTheAssetsAndShowsTheMainMenu() throws Exception {
		Device device = Device.start();
		// The show() output is the failure message, so it describes whatever screen appeared
		// instead.
		assertTrue(device.show(), device.game().getScreen() instanceof MainMenuScreen);
	}
}
