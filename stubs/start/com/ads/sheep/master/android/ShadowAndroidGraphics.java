// Device stand-in for the start: Robolectric has no GPU, so libGDX's check for OpenGL ES 2.0 passes.
package com.ads.sheep.master.android;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {

	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
