/*
 * The main menu list is rebuilt per text key, and its entries route by their label text. Sync runs
 * a SyncThread on the session, link opens the primary profile URL, exit quits, and the other
 * entries show Navigator screens by number. The info and link entries appear only when the primary
 * profile has a non-empty code or URL.
 */
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public final class MainMenu extends List implements CommandListener 
{
	private static MainMenu instance = null;
	private String lastKey = "";
	private Session session = null;

	public static MainMenu getInstance (Session session)
	{
		if (instance == null || instance.lastKey.compareTo (Texts.currentKey) != 0)
			instance = new MainMenu (session);

		instance.lastKey = Texts.currentKey;
		return instance;
	}

  private MainMenu (Session session)
	{
		super (Texts.listTitle, Choice.IMPLICIT);

		this.session = session;
		addItems (this.session);

		addCommand (new Command (Texts.exitLabel, Command.EXIT, 1));
		Command select = new Command (Texts.selectLabel, Command.OK, 1);
		addCommand (select);
		// Making OK the select command means activating an item reaches commandAction as an OK
		// command.
		setSelectCommand (select);
		setCommandListener (this);
	}	

	private void addItems (Session session)
	{
		String url = Profile.primary.getUrl();
		String code = Profile.primary.getCode();
		
		// A null marks an entry to leave out; with no code and no URL the list holds five of the
		// seven entries.
		String labels[] = { 
			Texts.syncItem, 
			Texts.inputItem, 
			Texts.regionItem, 
			( code != null && code.compareTo ("") != 0 ? Texts.infoItem : null ),
			( url != null && url.compareTo ("") != 0 ? Texts.linkItem : null ),
			Texts.helpItem,
			Texts.exitLabel
		};

 		for (int i = 0 ; i < labels.length ; ++i)
 		{
 			if (labels[i] != null)
				append (labels[i], null);
		}
	}

  public final void commandAction (Command c, Displayable d)	
	{
		int type = c.getCommandType();
		SyncThread syncThread = null;
		String choice = null;
		
		switch (type)
		{
			case Command.ITEM:
			case Command.OK:
			case Command.SCREEN:
			{
				// Dispatch compares labels, so two entries with the same text would always take
				// the first matching branch.
				choice = getString (getSelectedIndex());

				if (choice.compareTo (Texts.syncItem) == 0)
				{
  				// The sync runs on its own thread; SyncThread then switches the screens itself, so
  				// this callback returns at once.
  				syncThread = new SyncThread (session);
  				syncThread.start();
				}
  			else if (choice.compareTo (Texts.inputItem) == 0)
  				Navigator.show (8);
  			else if (choice.compareTo (Texts.regionItem) == 0)
  				Navigator.show (3);
  			else if (choice.compareTo (Texts.choiceItem) == 0)
  				Navigator.show (11);
  			else if (choice.compareTo (Texts.infoItem) == 0)
  				Navigator.show (13);
  			else if (choice.compareTo (Texts.linkItem) == 0)
  				Navigator.openUrl (Profile.primary.getUrl());
  			else if (choice.compareTo (Texts.helpItem) == 0)
 					Navigator.show(18);
  			else if (choice.compareTo (Texts.exitLabel) == 0)
			  	Navigator.exit();

				break;  			
			}
			
			case Command.EXIT:
			{
				Navigator.exit();
				break;
			}
		}	
	}
}
