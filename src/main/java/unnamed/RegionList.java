/*
 * Lists Items.entries by label and acts on the selected index. If Profile reports the index
 * unavailable, the app exits; otherwise the region text is set from the current profile's code,
 * and then either the retry alert or an error alert follows. Full mode uses a single-language
 * title and adds Cancel, which goes back to the main menu; the other mode has a two-language title
 * and no Cancel.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public final class RegionList extends List implements CommandListener 
{
	private String lastKey = "";

	private static RegionList instance = null;
	public static RegionList getInstance (Session session, boolean full)
	{
		// Cached per full flag and text key, so switching modes rebuilds the list.
		if (instance == null || instance.fullMode != full || instance.lastKey.compareTo (Texts.currentKey) != 0)
			instance = new RegionList (session, full);
		
		instance.lastKey = Texts.currentKey;
		return instance;
	}

	private Session session = null;
	private boolean fullMode = false;

	private RegionList (Session session, boolean full)
	{
		super (null, Choice.IMPLICIT);
		
		fullMode = full;

		if (full)
		{
			setTitle (Texts.regionTitle);
		}
		else
		{
			setTitle (Texts.regionTitleA + "/" + Texts.regionTitleB);
		}

		this.session = session;
				
		// Populate the list.

		Vector items = Items.entries;

		// Entries are read once, so later changes to Items.entries show only after a rebuild.
		for (int i = 0 ; i < items.size() ; ++i)
	 		append (((MenuItem) items.elementAt(i)).getLabel(), null);

		Command select = new Command (Texts.okLabel, Command.OK, 1);
		addCommand (select);
		setSelectCommand (select);	

		if (full)
			addCommand (new Command (Texts.cancelLabel, Command.CANCEL, 1));

		setCommandListener (this);		
	}

  public final void commandAction (Command c, Displayable d)	
	{
		switch (c.getCommandType())
		{
			case Command.ITEM:
			case Command.SCREEN:
			case Command.OK:
			{
				Session session = this.session;
				int index = getSelectedIndex();
				Profile current = session.profile;
				
				boolean columns = false;

  			boolean available = Profile.isAvailable (index);
  			
  			if (!available)
  			{
  				Navigator.exit();
  				break;
				}

  				String codeList = ",ru_a,ru,az,am,by,ge,kz,kg,md,tj,tm,uz,ua,";
  				// Commas around both the code and the list make only whole entries match: "ru"
  				// matches ",ru," but not the "ru" inside ",ru_a,".
  				columns = (codeList.indexOf (","+Profile.current.getCode()+",")) != -1;
  				Texts.setRegion ((columns ? Texts.regionTwo : Texts.regionOne));

				// A non-empty decode of the empty string leads to the retry alert (12). Otherwise
				// an error alert appears with session.code and follow-up number 100, the number
				// showScreen handles as exit.
				if (session.decode("").compareTo("") != 0) {
					Navigator.show (12);
				} else {
					Navigator.showError (17, 100, fullMode, (!fullMode), session.code);
				}
				break;
			}

			case Command.CANCEL:
			{
				Navigator.show (4);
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
