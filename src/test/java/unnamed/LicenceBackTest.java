/*
 * Starts the host, waits for the licence offer alert, answers it with BACK and waits until the
 * midlet ends.
 */
package unnamed;

import com.zaldaren.zuminja.component.Host;

import javax.microedition.lcdui.Command;

import org.junit.Test;

public class LicenceBackTest {

	@Test
	public void backOnTheOfferEndsTheMidlet() {
		Host.start();
		Wrapper.command(Wrapper.waitForCurrent(ConfirmAlert.class), Command.BACK);
		Host.waitFor(Host::destroyed);
	}
}
