// The start: runs AndroidLauncher on the device stand-in and takes typed commands on standard input,
// printing what the app shows after each. Coordinates are the stage's, as printed (y grows upward).
//   tap X Y | drag X1 Y1 X2 Y2 | back | frames N | show | press BUTTON TEXT | quit
package com.ads.sheep.master.android;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class StartApp {

	@Test
	public void run() throws Exception {
		Device device = Device.start();
		System.out.print(device.show());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		System.out.print("> ");
		System.out.flush();
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit");) {
			String[] w = line.trim().split("\\s+");
			try {
				switch (w[0]) {
				case "tap": device.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
				case "drag": device.drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4])); break;
				case "back": device.back(); break;
				case "frames": device.frames(Integer.parseInt(w[1])); break;
				case "press": device.press(line.trim().substring(5).trim()); break;
				case "show": case "": break;
				default: System.out.println("commands: tap X Y | drag X1 Y1 X2 Y2 | back | frames N | show | press TEXT | quit");
				}
				System.out.print(device.show());
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
			System.out.print("> ");
			System.out.flush();
		}
	}
}
