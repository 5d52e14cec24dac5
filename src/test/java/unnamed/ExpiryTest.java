/*
 * Shortens the static splash delay of Launcher2 by reflection before starting the host, then
 * checks that the midlet ends on its own once that delay runs out without activation.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import com.zaldaren.zuminja.component.Host;

import java.lang.reflect.Field;

import org.junit.Test;

public class ExpiryTest {

	@Test
	public void theMidletEndsWhenTheSplashDelayRunsOutUnactivated() throws Exception {
		Field delay = Launcher2.class.getDeclaredField("splashDelay");
		delay.setAccessible(true);
		// Seven minutes, shortened here so that the test waits seconds.
		delay.setInt(null, delay.getInt(null) / 140);
		Host.start();
		assertFalse(Host.destroyed());
		Host.waitFor(Host::destroyed);
	}
}
