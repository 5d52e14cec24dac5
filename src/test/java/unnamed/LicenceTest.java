/*
 * Walks the licence wrapper's lcdui screens from a single host launch shared by all tests: the
 * offer alert, the region list, the retry alert, the activation menu and its items, and the alerts
 * after a refused or unanswered connection. The game's main menu stays the current Application
 * screen while these show. Navigator.show jumps straight to a screen by number, and Wrapper fires
 * each command into the screen's own listener. Each test after the first picks its region first
 * rather than rely on another test's choice.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaldaren.zuminja.component.Host;
import com.zaldaren.zuminja.engine.Application;
import com.zaldaren.zuminja.screen.MainMenuScreen;

import java.net.ServerSocket;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;

import org.junit.BeforeClass;
import org.junit.Test;

public class LicenceTest {

	@BeforeClass
	public static void launch() {
		Host.start();
		// Every test needs the offer alert to be up already.
		Wrapper.waitForCurrent(ConfirmAlert.class);
	}

	@Test
	public void theOfferShowsOverTheGameAndOkOpensTheRegionList() {
		assertTrue(Application.getScreen() instanceof MainMenuScreen);
		assertTrue(Loader.splashShown);
		// The splash has been shown, but the wrapper is not ready while unlicensed.
		assertFalse(Loader.ready);
		Wrapper.command(ConfirmAlert.getInstance(), Command.OK);
		List regions = (List) Wrapper.waitForCurrent(RegionList.class);
		// Before any region is chosen the title carries both languages and the list holds 3
		// regions.
		assertEquals("Region/Регион", regions.getTitle());
		assertEquals(3, regions.size());
	}

	@Test
	public void aRegionSetsTheLanguageOfLaterScreens() {
		Navigator.show(3);
		Wrapper.choose((List) Wrapper.current(), "Россия");
		// Choosing this region sets the current text key, and the retry alert and activation menu
		// that follow take their texts from it; choosing the other region switches them back to
		// English.
		assertEquals(Texts.regionTwo, Texts.currentKey);
		Alert retry = (Alert) Wrapper.waitForCurrent(RetryAlert.class);
		assertTrue(retry.getString().startsWith("Нажмите OK"));
		Navigator.show(4);
		assertEquals("Активация", Wrapper.current().getTitle());

		Navigator.show(3);
		Wrapper.choose((List) Wrapper.current(), "United Kingdom");
		assertEquals("Activation", ((Alert) Wrapper.waitForCurrent(RetryAlert.class)).getTitle());
	}

	@Test
	public void theServersRefusalShowsTheErrorThenOfflineAndNoServerShowsOffline() throws Exception {
		Navigator.show(3);
		Wrapper.choose((List) Wrapper.current(), "United Kingdom");
		// The server answers every request with HTTP 403, so no licence can be granted.
		Process server = Wrapper.startLicenceServer();
		try {
			// OK on the retry alert sends the request; the refusal brings the error alert, and its
			// OK leads to the offline alert with no licence.
			Wrapper.command(Wrapper.waitForCurrent(RetryAlert.class), Command.OK);
			Alert error = (Alert) Wrapper.waitForCurrent(ErrorAlert.class);
			assertEquals(Texts.errorBody, error.getString());
			Wrapper.command(error, Command.OK);
			Wrapper.waitForCurrent(OfflineAlert.class);
			assertFalse(Session.isLicensed());
		} finally {
			// waitFor after destroy lets the process end, so port 8710 is free for the
			// ServerSocket below.
			server.destroy();
			server.waitFor();
		}
		// The host shows an alert at once but queues other screens, so the offline alert of a
		// refused connection can land under the progress form. A listener that never answers
		// holds the sync until the progress form is up; closing it leaves no server.
		ServerSocket silent = new ServerSocket(8710);
		Navigator.show(12);
		Wrapper.command(Wrapper.current(), Command.OK);
		Wrapper.waitForCurrent(ProgressForm.class);
		// Closing the listener only after the progress form is up makes the sync fail behind that
		// form, so the offline alert shows on top.
		silent.close();
		Wrapper.waitForCurrent(OfflineAlert.class);
		assertFalse(Loader.ready);
	}

	@Test
	public void theActivationMenuRefusesCodesAndOffersItsItems() {
		Navigator.show(3);
		Wrapper.choose((List) Wrapper.current(), "United Kingdom");
		Navigator.show(4);
		List menu = (List) Wrapper.current();
		Vector labels = new Vector();
		for (int i = 0; i < menu.size(); i++) {
			labels.addElement(menu.getString(i));
		}
		// After the English region the menu holds exactly these seven items, in this order.
		assertEquals("[Activate, Enter code, Region, Info, Link, Help, Exit]", labels.toString());

		Wrapper.choose(menu, Texts.inputItem);
		TextBox input = (TextBox) Wrapper.waitForCurrent(TextInputBox.class);
		// A five-digit code is refused with a warning, and neither the typed slot nor the code
		// slot is written; an empty code is refused as well.
		input.setString("12345");
		Wrapper.command(input, Command.OK);
		Wrapper.waitForCurrent(WarningAlert.class);
		assertEquals("", Prefs.read(Prefs.TYPED_SLOT));
		assertEquals("", Prefs.read(Prefs.CODE_SLOT));
		input.setString("");
		Wrapper.command(input, Command.OK);
		Wrapper.waitForCurrent(WarningAlert.class);
		assertFalse(Loader.ready);

		Wrapper.choose(menu, Texts.regionItem);
		List regions = (List) Wrapper.waitForCurrent(RegionList.class);
		assertEquals(Texts.regionTitle, regions.getTitle());
		// CANCEL on the region list returns to the activation menu.
		Wrapper.command(regions, Command.CANCEL);
		Wrapper.waitForCurrent(MainMenu.class);

		Wrapper.choose(menu, Texts.infoItem);
		InfoForm info = (InfoForm) Wrapper.waitForCurrent(InfoForm.class);
		// The info form's first item begins with the region code and the link.
		assertTrue(((StringItem) info.get(0)).getText().startsWith("Code gb, link http"));
		Wrapper.command(Wrapper.current(), Command.OK);
		// OK on the info form also returns to the activation menu.
		Wrapper.choose((List) Wrapper.waitForCurrent(MainMenu.class), Texts.helpItem);
		Wrapper.waitForCurrent(HelpAlert.class);
	}
}
