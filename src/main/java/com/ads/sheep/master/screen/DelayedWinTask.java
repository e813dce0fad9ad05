/*
 * Scheduled once, 1.5 s after a match, and sets levelWon so that the next render computes the
 * stars and shows the result.
 */
package com.ads.sheep.master.screen;

final class DelayedWinTask implements Runnable {
	private GameScreen screen;

	DelayedWinTask(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		screen.levelWon = true;
	}

}
