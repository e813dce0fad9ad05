/*
 * Runs once a second on GameScreen's tick executor. Unless timeUp is set, it takes one second off
 * timeLeft and builds the mm:ss text for render to show. Below 15 seconds it switches the label
 * style on each tick, red on even counts.
 */
package com.ads.sheep.master.screen;

final class TimerTickTask implements Runnable {
	private GameScreen screen;

	TimerTickTask(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		if (!screen.timeUp) {
			screen.timeLeft--;
			// blink the time label during the last seconds
			if (screen.timeLeft < 15) {
				if (screen.timeLeft % 2 == 0) {
					screen.timeLabel.setStyle(screen.warnStyle);
				} else {
					screen.timeLabel.setStyle(screen.normalStyle);
				}
			}
			String f = "%d", s = "%d";
			// Example: 75 gives 01:15, and -1 gives minute 0 with seconds clamped to 0, so 00:00.
			int min = screen.timeLeft / 60, sec = screen.timeLeft % 60;
			if (screen.timeLeft < 0) {
				sec = 0;
			}
			if (min < 10)
				f = "0" + f;
			if (sec < 10)
				s = "0" + s;
			screen.timeText = String.format(f + ":" + s, min, sec);
		}
	}
}
