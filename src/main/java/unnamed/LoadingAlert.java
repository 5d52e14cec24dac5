/*
 * Keeps a single info alert and makes a new one whenever Texts.currentKey differs from the key
 * stored on the last call, so its title and text are read again.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;

// Screen 5: the activation request was accepted.

public final class LoadingAlert extends Alert 
{
	private String lastKey = "";

	private static LoadingAlert instance = null;

	public static LoadingAlert getInstance ()
	{
		if (instance == null || instance.lastKey.compareTo (Texts.currentKey) != 0)
			instance = new LoadingAlert ();

		instance.lastKey = Texts.currentKey;
		return instance;
	}

	private LoadingAlert ()
	{
		super (Texts.listTitle, Texts.loadingText, null, AlertType.INFO);
	}
}
