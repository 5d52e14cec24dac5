/*
 * Keeps a single warning alert and makes a new one whenever Texts.currentKey differs from the key
 * stored on the last call, so its title and text are read again.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;

// Screen 6: the licence server could not be reached.

public final class OfflineAlert extends Alert 
{
	private String lastKey = "";

	private static OfflineAlert instance = null;

	public static OfflineAlert getInstance ()
	{
		if (instance == null || instance.lastKey.compareTo (Texts.currentKey) != 0)
			instance = new OfflineAlert ();

		instance.lastKey = Texts.currentKey;
		return instance;
	}

	private OfflineAlert ()
	{
		super (Texts.listTitle, Texts.offlineText, null, AlertType.WARNING);
	}
}
