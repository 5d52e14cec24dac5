/*
 * From a fresh launch, accepts the offer and picks a region that the wrapper answers with an error
 * alert. The midlet keeps running while that alert shows and ends only after its OK.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.zaldaren.zuminja.component.Host;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.List;

import org.junit.Test;

public class NoActivationRegionTest {

	@Test
	public void aRegionWithNoActivationShowsTheErrorAndEndsTheMidlet() {
		Host.start();
		Wrapper.command(Wrapper.waitForCurrent(ConfirmAlert.class), Command.OK);
		Wrapper.choose((List) Wrapper.waitForCurrent(RegionList.class), "United States");
		Alert error = (Alert) Wrapper.waitForCurrent(ErrorAlert.class);
		assertEquals(Texts.errorTitle, error.getTitle());
		// Showing the error alone does not end the midlet.
		assertFalse(Host.destroyed());
		Wrapper.command(error, Command.OK);
		Host.waitFor(Host::destroyed);
	}
}
