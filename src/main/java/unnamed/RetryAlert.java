/*
 * A retry alert whose body is Texts.retryFormat filled with the OK label, the input item label and
 * the current profile version. OK starts a new SyncThread on the stored session; Cancel shows the
 * offline alert over the main menu (screen 6).
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public final class RetryAlert extends Alert implements CommandListener
{
	private String lastKey = "";
	private Session session = null;

	private static RetryAlert instance = null;

	/**
	 * While the text key is unchanged, the session passed on later calls is ignored and the first
	 * one stays stored.
	 */
	public static RetryAlert getInstance (Session session)
	{
		if (instance == null || instance.lastKey.compareTo (Texts.currentKey) != 0)
			instance = new RetryAlert (session);

		instance.lastKey = Texts.currentKey;
		return instance;
	}

	private RetryAlert (Session session)
	{
		super (Texts.listTitle, Format.format (Texts.retryFormat,
			new String[] { Texts.okLabel, Texts.inputItem, Profile.current.getVersion() }), null, null);

		this.session = session;
		// FOREVER keeps the alert up until a command is chosen, so no timeout dismissal reaches
		// commandAction.
		setTimeout (Alert.FOREVER);

		addCommand (new Command (Texts.okLabel, Command.OK, 0));
		addCommand (new Command (Texts.cancelLabel, Command.CANCEL, 0));

		this.setCommandListener (this);		
	}
	
  public final void commandAction (Command c, Displayable d)	
	{
		switch (c.getCommandType())
		{
			case Command.OK:
			case Command.SCREEN:
			{
				SyncThread syncThread = new SyncThread (session);
				syncThread.start();
  			break;
  		}

			case Command.CANCEL:
			{
				Navigator.show (6);
				break;
			}
  		
		}
	}
}
