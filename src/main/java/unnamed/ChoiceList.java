/*
 * Offers two region labels in an implicit list. OK sets the chosen label as the region and Back
 * skips that, and both then show the main menu, screen 4 in Navigator.
 */
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public final class ChoiceList extends List implements CommandListener 
{
	private String lastKey = "";

	private static ChoiceList instance = null;
	/**
	 * The single instance is rebuilt whenever Texts.currentKey differs from the key it was built
	 * with, so the labels follow a text change; otherwise the same list, with its selection, is
	 * reused.
	 */
	public static ChoiceList getInstance ()
	{
		if (instance == null || instance.lastKey.compareTo (Texts.currentKey) != 0)
			instance = new ChoiceList ();

		instance.lastKey = Texts.currentKey;
		return instance;
	}

  public ChoiceList ()
	{
		super (null, Choice.IMPLICIT);
		
		String labels[] = { Texts.regionOne, Texts.regionTwo };

 		for (int i = 0 ; i < labels.length ; ++i)
 		{
			append (labels[i], null);
		}	

		addCommand (new Command (Texts.selectLabel, Command.OK, 1));
		addCommand (new Command (Texts.quitLabel, Command.BACK, 1));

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
				// The label text itself is passed on, not its index.
				Texts.setRegion (getString (getSelectedIndex()));
				Navigator.show (4);
				break;
			}

			case Command.BACK:
			{
				Navigator.show (4);
				break;
			}
  
		}
	}
}
