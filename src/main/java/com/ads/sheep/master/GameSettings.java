package com.ads.sheep.master;

import com.ads.sheep.master.screen.GameScreen;
import com.ads.sheep.master.screen.MainMenuScreen;

/**
 * What the game asks of the platform it runs on: dialogs, sharing, ads and saving progress.
 */
public interface GameSettings {

	/** Back was pressed on the main menu. */
	void onMenuBack(MainMenuScreen menu);

	/** Whether the main menu shows its item grid. */
	boolean isItemGridEnabled();

	/** An item of the menu's grid was chosen. */
	void selectItem(int index);

	/** A level ended with no stars. */
	void onLevelFailed();

	/** The game bar's menu button was pressed. */
	void showMenu();

	/** The player asks for a hint while hints are left. */
	void useHint(GameScreen screen);

	/** The player asks for a hint with none left. */
	void requestHints();

	/** A screen's back button was pressed. */
	void onBack();

	/** A round was paused or ended. */
	void onRoundEnd();

	/** Every level is cleared. */
	void onAllLevelsCleared();

	/** Stores the settings and progress. */
	void save();
}
