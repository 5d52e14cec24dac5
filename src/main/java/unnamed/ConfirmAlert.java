/*
 * A confirmation alert in two languages: each title, body and command label joins an A text and a
 * B text. Accepting it, or the alert's own dismiss command, opens the region list through
 * Navigator.showMenu; Back, Cancel or Exit quits the application.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public final class ConfirmAlert extends Alert implements CommandListener 
{
	private String lastText = "";

	private static ConfirmAlert instance = null;
	public static ConfirmAlert getInstance ()
	{
		// Rebuilt only when the current text key changes; lastText holds that key, not the alert
		// text.
		if (instance == null || instance.lastText.compareTo (Texts.currentKey) != 0)
			instance = new ConfirmAlert ();

		instance.lastText = Texts.currentKey;
		return instance;
	}

  public ConfirmAlert ()
	{
		super (Texts.confirmTitleA + "/" + Texts.confirmTitleB,
           Texts.confirmBodyA + "\r\n " + Texts.confirmBodyB, null, null);

		addCommand (new Command (Texts.confirmOkA + "/" + Texts.confirmOkB, Command.OK, 0));
		addCommand (new Command (Texts.confirmCancelA + "/" + Texts.confirmCancelB, Command.BACK, 0));
		setCommandListener (this);
	}

  public final void commandAction (Command c, Displayable d)
	{
		int type = c.getCommandType();

		// confirming or dismissing the alert opens the region list
		if (type == Command.OK || c == DISMISS_COMMAND)
		{
			Navigator.showMenu (3, -1, false, true);
			return;
		}

		switch (type)
		{
			case Command.EXIT:
			case Command.CANCEL:
			case Command.BACK:
			{
				Navigator.exit();
				break;
			} 
		}
	}
}
