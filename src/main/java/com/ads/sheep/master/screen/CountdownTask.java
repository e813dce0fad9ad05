/*
 * Runs on GameScreen's score-reveal executor. Each run adds one to the shared elapsed counter, and
 * the run that lifts it to 1 plays the star sound.
 */
package com.ads.sheep.master.screen;

import com.ads.sheep.master.GameAssets;

final class CountdownTask implements Runnable {
	private GameScreen screen;

	CountdownTask(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		screen.elapsed++;
		if (screen.elapsed <= 1) {
			GameAssets.playStarSound();
		}
	}

}
