/*
 * The same three-second alert with a single OK as the info alert, but with the warning text. OK,
 * or its dismissal, returns to the main menu (screen 4) instead of the initial screen.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public final class WarningAlert extends Alert implements CommandListener
{
	private String lastText = "";

	private static WarningAlert instance = null;
	public static WarningAlert getInstance ()
	{
		// Rebuilt only when the text key changes; lastText stores that key, not the alert text.
		if (instance == null || instance.lastText.compareTo (Texts.currentKey) != 0)
			instance = new WarningAlert ();

		instance.lastText = Texts.currentKey;
		return instance;
	}

  public WarningAlert ()
	{
		super (Texts.inputTitle);

		setString(Texts.warningText);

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
							Navigator.show (4);
							break;
		}
	}
}
