package com.ads.sheep.master.android.wxapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ads.sheep.master.android.AndroidLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

	@Test
	public void aMessageFromWeChatOpensTheAppAndAnAppExtendMessageShowsItsInfo() {
		WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
		assertEquals(AndroidLauncher.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		Intent show = new Intent().putExtra("show", true).putExtra("extInfo", "level 3");
		Robolectric.buildActivity(WXEntryActivity.class, show).setup();
		// ShadowToast records the latest toast, so the extInfo string must reach it unchanged.
		assertEquals("level 3", ShadowToast.getTextOfLatestToast());
	}
}
