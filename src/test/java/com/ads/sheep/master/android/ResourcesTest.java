/*
 * Checks under Robolectric that the packed resources keep fixed ids, that those ids map back to
 * their entry names and load as drawables, and that the listed assets, some in subfolders, open.
 */
package com.ads.sheep.master.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	@Test
	public void resourceIdsFindThePackedResourcesAndAssets() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The ids are pinned to exact values, so anything that moves them in the resource table
		// fails here.
		assertEquals(0x7f030000, R.string.app_name);
		assertEquals(2130837528, R.drawable.xiaozi);
		assertEquals(2130837509, R.drawable.ic_launcher);
		assertEquals(2130968576, R.style.GdxTheme);
		assertEquals("app_name", context.getResources().getResourceEntryName(R.string.app_name));
		assertNotNull(context.getDrawable(R.drawable.xiaozi));
		assertNotNull(context.getDrawable(R.drawable.ic_launcher));
		assertEquals("GdxTheme", context.getResources().getResourceEntryName(R.style.GdxTheme));
		for (String asset : new String[] {"p.atlas", "puzzle.fnt", "data/test.p", "loading/default.png"}) {
			// try-with-resources closes each stream, and open throws if the asset is missing.
			try (InputStream in = context.getAssets().open(asset)) {
				assertNotNull(asset, in);
			}
		}
	}
}
