/*
 * Entry point that queues all assets with GameAssets.load() in create() and then shows the
 * LoadingScreen. The menu and page getters go through that screen, so they need create() to have
 * run, and settings stay null with the no-argument constructor.
 */
package com.ads.sheep.master;

import com.ads.sheep.master.screen.LoadingScreen;
import com.ads.sheep.master.screen.MainMenuScreen;
import com.ads.sheep.master.screen.PageScrollScreen;
import com.badlogic.gdx.Game;

public final class SheepGame extends Game {
	private LoadingScreen loadingScreen;
	private GameSettings settings;

	public SheepGame() {
	}

	public SheepGame(GameSettings gameSettings) {
		this.settings = gameSettings;
	}

	public final MainMenuScreen getMainMenu() {
		return loadingScreen.getMainMenu();
	}
	public final PageScrollScreen getPageScreen() {
		return loadingScreen.getMainMenu().getPageScreen();
	}
	public final GameSettings getSettings() {
		return settings;
	}

	@Override
	public final void create() {
		GameAssets.load();
		loadingScreen = new LoadingScreen(this);
		this.setScreen(loadingScreen);
	}
}
