/*
 * An informational alert with fixed text that closes itself after three seconds; OK returns to the
 * initial screen that Navigator was given (screen 1).
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public final class InfoAlert extends Alert implements CommandListener
{
	private String lastText = "";

	private static InfoAlert instance = null;
	public static InfoAlert getInstance ()
	{
		// Rebuilt only when the text key changes; lastText stores that key.
		if (instance == null || instance.lastText.compareTo (Texts.currentKey) != 0)
			instance = new InfoAlert ();

		instance.lastText = Texts.currentKey;
		return instance;
	}

  public InfoAlert ()
	{
		super (Texts.inputTitle);

		setString(Texts.infoText);

		// After 3000 ms MIDP reports the dismissal to the listener as Alert.DISMISS_COMMAND.
		setTimeout (3000);

		addCommand (new Command (Texts.okLabel, Command.OK, 1));

		setCommandListener (this);		
	}

  public final void commandAction (Command c, Displayable d)
	{
		switch (c.getCommandType())
		{
			case Command.OK:
			case Command.SCREEN:
							Navigator.show (1);
							break;
		}
	}
}
