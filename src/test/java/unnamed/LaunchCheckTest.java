/*
 * Writes a JAD whose MIDlet-1 names another midlet and launches with it. The midlet must end at
 * once, and Session.verify, given the expected name, returns a text that reports the MIDlet-1
 * value it found.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldaren.zuminja.component.Host;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

public class LaunchCheckTest {

	@Test
	public void anotherMidlet1EndsTheMidletAtOnce() throws Exception {
		File jad = File.createTempFile("other", ".jad");
		jad.deleteOnExit();
		FileOutputStream out = new FileOutputStream(jad);
		out.write("MIDlet-1: Other,/img/icon80.png,com.zaldaren.zuminja.engine.Application\nMIDlet-Version: 1.0.0\n"
				.getBytes("UTF-8"));
		out.close();
		// Host.start takes the JAD path, so this launch reads the attributes written above.
		Host.start(jad.getPath());
		Host.waitFor(Host::destroyed);
		assertTrue(Host.destroyed());
		// The written name differs from the one expected here, so verify reports the whole
		// MIDlet-1 value it read.
		assertEquals("MIDlet-1 is Other,/img/icon80.png,com.zaldaren.zuminja.engine.Application",
				Session.verify(com.zaldaren.zuminja.engine.Application.getInstance(), new String[] { "Zuminja" }));
	}
}
