/*
 * Checks the menu screens on a host started once, with Application.foreground cleared before any
 * test. Tests touch points taken from Consts offsets, then check the class of the screen shown,
 * DataManager's stored state or the colours painted. Saved games and scores are shared storage, so
 * several tests reset or write them first.
 */
package com.zaldaren.zuminja.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zaldaren.zuminja.component.Host;
import com.zaldaren.zuminja.component.Screen;
import com.zaldaren.zuminja.engine.AppSettings;
import com.zaldaren.zuminja.engine.Application;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.DataManager;
import com.zaldaren.zuminja.engine.Resources;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.ui.Message;

public class MenuTest {
	/**
	 * Collects the text of every host message, so a test can wait for one to arrive.
	 */
	private static Vector messages = new Vector();

	@BeforeClass
	public static void launch() {
		Host.start();
		Application.foreground = false;
		Message.addListener((level, title, text, throwable) -> messages.addElement(text));
	}

	/**
	 * Clears the saved level first, so the menu is built with no saved game.
	 */
	private static Screen menu() {
		DataManager.removeLevelData();
		Application.setScreen(new MainMenuScreen());
		return Application.getScreen();
	}

	@Test
	public void theMainMenuOpensEachOfItsScreens() {
		int[] tops = { Consts.SELECT_LEVEL_TOP, Consts.ACCOUNT_BALANCE_TOP, Consts.SETTINGS_TOP, Consts.HELP_TOP,
				Consts.ABOUT_TOP, Consts.QUIT_TOP, Consts.NEW_GAME_TOP };
		Class[] screens = { SelectLevelScreen.class, ScoreBoardScreen.class, SettingsScreen.class, HelpScreen.class,
				AboutScreen.class, BackConfirmScreen.class, GameScreen.class };
		// The menu is rebuilt before each touch, because every button leaves it.
		for (int i = 0; i < tops.length; i++) {
			menu();
			Host.touch(180, tops[i] + 25);
			assertTrue(screens[i].getName(), screens[i].isInstance(Application.getScreen()));
		}
		menu();
		// Touching the logo must produce a host message that holds the link constant; waitFor
		// polls for up to ten seconds.
		Host.touch(Consts.ZALDAREN_LEFT + 50, Consts.ZALDAREN_TOP + 24);
		Host.waitFor(() -> messages.toString().contains(Consts.ZALDAREN_LINK));
	}

	@Test
	public void newGameWithASavedGameAsksFirst() {
		Play.stage(0).saveGame(false);
		Screen menu = new MainMenuScreen();
		Application.setScreen(menu);
		Host.touch(180, Consts.NEW_GAME_TOP + 25);
		assertTrue(Application.getScreen() instanceof BackConfirmScreen);
		// The right-hand button at x 247 returns to the same menu and keeps the save; the
		// left-hand one at x 119 drops the save and starts stage 0.
		Host.touch(202 + 45, Consts.NEW_GAME_YES_TOP + 25);
		assertSame(menu, Application.getScreen());
		assertTrue(DataManager.isSavedGameEnabled());
		Host.touch(180, Consts.NEW_GAME_TOP + 25);
		Host.touch(74 + 45, Consts.NEW_GAME_YES_TOP + 25);
		assertFalse(DataManager.isSavedGameEnabled());
		assertEquals(0, Play.game().getLevel());
	}

	@Test
	public void resumeIsUnavailableAndDoesNothingWithoutASavedGame() {
		Screen menu = menu();
		// With no save, the resume button paints its unavailable picture, and touching it leaves
		// the menu on screen.
		assertEquals(Host.colour(Resources.menuResumeUn), Host.pixel(Host.paint(menu), 180, Consts.RESUME_GAME_TOP + 25));
		Host.touch(180, Consts.RESUME_GAME_TOP + 25);
		assertSame(menu, Application.getScreen());
	}

	@Test
	public void resumeWithASaveThatCannotBeReadStartsTheFirstStage() {
		// A save whose first array length reads as -1.
		AppSettings save = new AppSettings();
		save.init("ZuminjaLevel");
		save.start();
		save.writeInt(-1);
		save.commit();
		Application.setScreen(new MainMenuScreen());
		Host.touch(180, Consts.RESUME_GAME_TOP + 25);
		// The unreadable save falls back to stage 0 with the starting 2 lives.
		assertEquals(0, Play.game().getLevel());
		assertEquals(2, Play.game().getLifesCount());
	}

	@Test
	public void selectLevelShowsLockedGroupsAndStagesAndAnOpenStageStartsThere() {
		// After stage 0 is finished, stage 1 is open and stage 2 is still locked, as the touches
		// below check.
		DataManager.endLevel(0);
		Application.setScreen(new SelectLevelScreen());
		Screen levels = Application.getScreen();
		// Group 3 paints its locked picture and a touch on it does nothing; the group at 112,254
		// opens its stage screen.
		assertEquals(Host.colour(Resources.levelLocked[3]), Host.pixel(Host.paint(levels), 190 + 60, 349 + 70));
		Host.touch(190 + 60, 349 + 70);
		assertSame(levels, Application.getScreen());
		Host.touch(52 + 60, 184 + 70);
		Screen stages = Application.getScreen();
		assertTrue(stages instanceof SelectStageScreen);
		// Stage tiles start at y 145 and are 77 apart; the third tile, at 228,329, is locked and
		// ignores a touch.
		assertEquals(Host.colour(Resources.stageLocked[0][2]),
				Host.pixel(Host.paint(stages), 153 + 75, 145 + 2 * 77 + 30));
		Host.touch(153 + 75, 145 + 2 * 77 + 30);
		assertSame(stages, Application.getScreen());
		// Starting an open stage from this screen drops the existing save.
		Play.stage(0).saveGame(false);
		Application.setScreen(stages);
		Host.touch(153 + 75, 145 + 77 + 30);
		assertEquals(1, Play.game().getLevel());
		assertFalse(DataManager.isSavedGameEnabled());
	}

	@Test
	public void settingsTurnSoundOffAndOnAndResetTheScores() {
		Application.setScreen(new SettingsScreen());
		Screen settings = Application.getScreen();
		Host.touch(180, Consts.SOUND_OFF_TOP + 15);
		assertFalse(DataManager.getSoundState());
		Image image = Host.paint(settings);
		assertEquals(Host.colour(Resources.soundOffUn), Host.pixel(image, 180, Consts.SOUND_OFF_TOP + 15));
		assertEquals(Host.colour(Resources.soundOnOff), Host.pixel(image, 180, Consts.SOUND_ON_TOP + 15));
		// A new DataManager reloads the settings, so sound must still be off after the reload.
		new DataManager();
		assertFalse(DataManager.getSoundState());
		Host.touch(180, Consts.SOUND_ON_TOP + 15);
		assertTrue(DataManager.getSoundState());
		assertEquals(Host.colour(Resources.soundOnUn), Host.pixel(Host.paint(settings), 180, Consts.SOUND_ON_TOP + 15));

		DataManager.addScore("ANNA", 500);
		// Confirming the reset with the button at 119 returns to the settings screen, with slot 0
		// back to NO_NAME and 0.
		Host.touch(180, Consts.RESET_SCORE_TOP + 20);
		Host.touch(74 + 45, Consts.RESET_SCORES_YES_TOP + 25);
		assertSame(settings, Application.getScreen());
		assertEquals(Consts.NO_NAME, DataManager.names[0]);
		assertEquals(0, DataManager.scores[0]);
	}

	private static boolean written(Image image, int left, int right, int row) {
		// Scans a 20-pixel band of one row, starting at SCOREBOARD_TOP plus row times the spacing,
		// between left and right for the font colour.
		int top = Consts.SCOREBOARD_TOP + (int) (row * Consts.SCOREBOARD_SPACING);
		for (int x = left; x < right; x++) {
			for (int y = top; y < top + 20; y++) {
				if (Host.pixel(image, x, y) == Consts.FONT_COLOR) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void theScoreBoardListsNamesAndScoresAndLeavesEmptySlotsBlank() {
		DataManager.resetScores();
		DataManager.addScore("ANNA", 500);
		DataManager.addScore("BOB", 300);
		Image image = Host.paint(new ScoreBoardScreen());
		// Row 0 has text in its name column, row 1 in its score column, and the empty row 2 has
		// none anywhere.
		assertTrue(written(image, Consts.SCOREBOARD_LEFT, Consts.SCOREBOARD_LEFT + 40, 0));
		assertTrue(written(image, Consts.SCOREBOARD_RIGHT - 30, Consts.SCOREBOARD_RIGHT, 1));
		assertFalse(written(image, Consts.SCOREBOARD_LEFT, Consts.SCOREBOARD_RIGHT, 2));
	}

	private static void letter(char c) {
		// Finds the letter's key by its offset from 'a' in the key position tables.
		Host.touch(Consts.AL_X[c - 'a'] + 15, Consts.AL_Y[c - 'a'] + 22);
	}

	@Test
	public void aHighScoreIsNamedOnTheLetterKeysAndKeptAcrossLaunches() {
		DataManager.resetScores();
		Application.setScreen(new ResultScreen(false, 120));
		// Building the result screen already puts 120 into slot 0.
		assertEquals(120, DataManager.scores[0]);
		// OK with no name typed keeps the result screen.
		Host.touch(Consts.OK_LEFT + 40, Consts.OK_TOP + 20);
		assertTrue(Application.getScreen() instanceof ResultScreen);
		// z, q, delete, then ten a's give Z and eight A's: nine letters at most, shown in
		// capitals.
		letter('z');
		letter('q');
		Host.touch(Consts.DEL_LEFT + 30, Consts.DEL_TOP + 22);
		for (int i = 0; i < 10; i++) {
			letter('a');
		}
		Host.touch(Consts.OK_LEFT + 40, Consts.OK_TOP + 20);
		assertTrue(Application.getScreen() instanceof ScoreBoardScreen);
		assertEquals("ZAAAAAAAA", DataManager.names[0]);
		// A new DataManager reloads from storage, so the name and the score were kept.
		new DataManager();
		assertEquals("ZAAAAAAAA", DataManager.names[0]);
		assertEquals(120, DataManager.scores[0]);
	}

	@Test
	public void aNameThatCannotBeStoredKeepsTheNamesAndScoresAfterIt() {
		DataManager.resetScores();
		DataManager.addScore("ANNA", 500);
		DataManager.addScore("BOB", 300);
		// Slot 0's name is made null before saving; after a reload, slot 1 must still hold its
		// name and score.
		DataManager.names[0] = null;
		DataManager.saveSettings();
		new DataManager();
		assertEquals("BOB", DataManager.names[1]);
		assertEquals(300, DataManager.scores[1]);
	}

	@Test
	public void theRatingDialogOnTheThirdLaunchReachesTheMenuWithItsSecondButton() {
		// With 2 launches saved, the next start counts as the third and shows the rating dialog;
		// its button at 268,379 leads to the menu.
		DataManager.launchNumber = 2;
		DataManager.saveSettings();
		// The next launch starts with nothing set up; a resume would keep the game as it is.
		Application.dataManager = null;
		Application.getInstance().startApp();
		assertTrue(Application.getScreen() instanceof DialogScreen);
		Host.touch(228 + 40, 354 + 25);
		assertTrue(Application.getScreen() instanceof MainMenuScreen);
	}
}
