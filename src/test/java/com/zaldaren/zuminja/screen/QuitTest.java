/*
 * Drives the main menu's quit dialog with host touches. The first answer leaves the same menu
 * showing and the midlet running. The second answer, given after sound is turned off, ends the
 * midlet, and a fresh DataManager then reads back the settings saved on the way out.
 */
package com.zaldaren.zuminja.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zaldaren.zuminja.component.Host;
import com.zaldaren.zuminja.component.Screen;
import com.zaldaren.zuminja.engine.Application;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.DataManager;

import org.junit.Test;

public class QuitTest {

	@Test
	public void quitAsksAndYesSavesTheSettingsAndEndsTheMidlet() {
		Host.start();
		Screen menu = Application.getScreen();
		assertTrue(menu instanceof MainMenuScreen);
		Host.touch(180, Consts.QUIT_TOP + 25);
		// The touch at 202 + 45 is the answer that keeps the game going: the menu stays current
		// and nothing is destroyed.
		Host.touch(202 + 45, Consts.QUIT_YES_TOP + 25);
		assertSame(menu, Application.getScreen());
		assertFalse(Host.destroyed());

		DataManager.setSoundState(false);
		Host.touch(180, Consts.QUIT_TOP + 25);
		Host.touch(74 + 45, Consts.QUIT_YES_TOP + 25);
		Host.waitFor(Host::destroyed);
		// Sound is switched back on in memory only, so reading false after the reload shows the
		// value came from the settings saved on quit.
		DataManager.setSoundState(true);
		new DataManager();
		assertFalse(DataManager.getSoundState());
		assertEquals(2, DataManager.launchNumber);
	}
}
