/*
 * Builds the main menu from bitmap buttons, each tagged with an action number; a tap calls click,
 * which opens the matching screen. The resume button is a disabled bitmap when no saved game
 * exists. New game asks for confirmation only when a saved game exists, because starting over
 * removes the saved level data. Quitting also goes through a confirmation that returns here on no,
 * and the menu sound starts each time the screen is shown.
 */
package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.component.CustomButton;
import com.zaldaren.zuminja.component.UiScreen;
import com.zaldaren.zuminja.engine.Application;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.DataManager;
import com.zaldaren.zuminja.engine.Resources;

/**
 * The main menu: one centred button a line, and the more-games button in the corner.
 */
public class MainMenuScreen extends UiScreen {
	/**
	 * Action numbers given to MenuButton and dispatched in click; they only need to be distinct.
	 */
	private static final int NEW_GAME = 0;
	private static final int RESUME = 1;
	private static final int SELECT_LEVEL = 2;
	private static final int SCORE_BOARD = 3;
	private static final int SETTINGS = 4;
	private static final int HELP = 5;
	private static final int ABOUT = 6;
	private static final int QUIT = 7;
	private static final int MORE_GAMES = 8;

	public MainMenuScreen() {
		backgroundBitmap = Resources.mainMenuBackground;
		addButton(Resources.menuNewOff, Resources.menuNewOn, Consts.NEW_GAME_TOP, NEW_GAME);
		// Checked once at construction, so the resume button shows the saved game as it was when
		// this menu was made.
		if (DataManager.isSavedGameEnabled()) {
			addButton(Resources.menuResumeOff, Resources.menuResumeOn, Consts.RESUME_GAME_TOP, RESUME);
		} else {
			CustomButton unavailable = new CustomButton(Resources.menuResumeUn, Resources.menuResumeUn, null);
			unavailable.setEnabled(false);
			add(unavailable, (Consts.DISPLAY_WIDTH - unavailable.getWidth()) / 2, Consts.RESUME_GAME_TOP);
		}
		addButton(Resources.menuSelectOff, Resources.menuSelectOn, Consts.SELECT_LEVEL_TOP, SELECT_LEVEL);
		addButton(Resources.menuScoreOff, Resources.menuScoreOn, Consts.ACCOUNT_BALANCE_TOP, SCORE_BOARD);
		addButton(Resources.menuSettingsOff, Resources.menuSettingsOn, Consts.SETTINGS_TOP, SETTINGS);
		addButton(Resources.menuHelpOff, Resources.menuHelpOn, Consts.HELP_TOP, HELP);
		addButton(Resources.menuAboutOff, Resources.menuAboutOn, Consts.ABOUT_TOP, ABOUT);
		addButton(Resources.menuExitOff, Resources.menuExitOn, Consts.QUIT_TOP, QUIT);
		add(new MenuButton(Resources.menuMoreOff, Resources.menuMoreOn, MORE_GAMES), Consts.ZALDAREN_LEFT,
				Consts.ZALDAREN_TOP);
	}

	/**
	 * Centres the button horizontally, using the off bitmap's width.
	 */
	private void addButton(Bitmap off, Bitmap on, int top, int action) {
		add(new MenuButton(off, on, action), (Consts.DISPLAY_WIDTH - off.getWidth()) / 2, top);
	}

	/**
	 * A button that passes its tap to the enclosing menu's click, with its fixed action.
	 */
	private class MenuButton extends CustomButton {
		private int action;

		MenuButton(Bitmap off, Bitmap on, int action) {
			super(off, on, null);
			this.action = action;
		}

		protected void touchAction() {
			click(action);
		}
	}

	private void click(int action) {
		switch (action) {
			case NEW_GAME:
				if (DataManager.isSavedGameEnabled()) {
					// The confirm screen gets this menu as its previous screen, so no and the back
					// key come back here.
					openScreen(new BackConfirmScreen(Resources.confirmNewGame, Consts.NEW_GAME_YES_TOP, this) {
						public void yesClick() {
							DataManager.removeLevelData();
							openScreen(new GameScreen(false, 0));
						}
					});
				} else {
					openScreen(new GameScreen(false, 0));
				}
				break;
			case RESUME:
				openScreen(new GameScreen(true, 0));
				break;
			case SELECT_LEVEL:
				openScreen(new SelectLevelScreen());
				break;
			case SCORE_BOARD:
				openScreen(new ScoreBoardScreen());
				break;
			case SETTINGS:
				openScreen(new SettingsScreen());
				break;
			case HELP:
				openScreen(new HelpScreen());
				break;
			case ABOUT:
				openScreen(new AboutScreen());
				break;
			case QUIT:
				openScreen(new BackConfirmScreen(Resources.confirmQuit, Consts.QUIT_YES_TOP, this) {
					public void yesClick() {
						Application.quit();
					}
				});
				break;
			case MORE_GAMES:
				try {
					// A true result means the platform needs the MIDlet to exit before it handles
					// the request, so the game quits. Any exception from the request is swallowed
					// and the menu stays.
					if (Application.getInstance().platformRequest(Consts.ZALDAREN_LINK)) {
						Application.quit();
					}
				} catch (Exception ex) {
				}
				break;
		}
	}

	public void onShow() {
		DataManager.playMenuSound();
	}
}
