package unnamed;

import com.zaldaren.zuminja.component.Host;
import com.zaldaren.zuminja.engine.Application;

import java.net.Socket;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * Drives the licence wrapper's lcdui screens through their own command listeners.
 */
final class Wrapper {

	/**
	 * The displayable shown once the host has handled every screen change asked for so far.
	 */
	static Displayable current() {
		Display display = Display.getDisplay(Application.getInstance());
		// An array, so the lambda can write the flag.
		final boolean[] handled = { false };
		// The callback runs only after the screen changes queued before it.
		display.callSerially(() -> handled[0] = true);
		Host.waitFor(() -> handled[0]);
		return display.getCurrent();
	}

	static Displayable waitForCurrent(Class type) {
		Host.waitFor(() -> type.isInstance(current()));
		return current();
	}

	/**
	 * A fresh Command with an empty label: only listeners that branch on the command type, not on
	 * the instance, react to it.
	 */
	static void command(Displayable d, int type) {
		((CommandListener) d).commandAction(new Command("", type, 1), d);
	}

	/**
	 * Selects the first item with exactly this label and confirms it. Throws AssertionError if
	 * there is none.
	 */
	static void choose(List list, String label) {
		for (int i = 0; i < list.size(); i++) {
			if (list.getString(i).equals(label)) {
				list.setSelectedIndex(i, true);
				command(list, Command.OK);
				return;
			}
		}
		throw new AssertionError("no item " + label);
	}

	/**
	 * Runs the licence-server stand-in from stubs/ on the JAD's port.
	 */
	static Process startLicenceServer() throws Exception {
		// Uses the single-file source launcher. The path is relative, so the tests must run from
		// the project root.
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"stubs/LicenceServer.java").inheritIO().start();
		// Polls every 100 ms for up to 30 s. A successful connect shows the server listens on
		// 8710, its default port.
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			try {
				new Socket("localhost", 8710).close();
				return server;
			} catch (Exception e) {
				Thread.sleep(100);
			}
		}
		throw new AssertionError("licence server stand-in did not start");
	}
}
