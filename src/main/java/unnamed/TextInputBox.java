/*
 * A numeric entry box of up to 12 digits. When the session is not already registered, OK stores
 * the entered code in Prefs and keeps it only if the session is licensed and the code's encoding
 * equals the hash of "good". It then shows the info alert (9) when the code is kept and the
 * warning alert (10) otherwise; Cancel returns to the main menu.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

public final class TextInputBox extends TextBox implements CommandListener 
{
	private Session session = null;
	private String lastKey = "";

	private static TextInputBox instance = null;
	public static TextInputBox getInstance (Session session)
	{
		// Rebuilt only when the text key changes, so typed text survives until then.
		if (instance == null || instance.lastKey.compareTo (Texts.currentKey) != 0)
			instance = new TextInputBox (session);

		instance.lastKey = Texts.currentKey;		
		return instance;
	}

	private TextInputBox (Session session)
	{
		super (Texts.inputTitle, "", 12, TextField.NUMERIC);
		this.session = session;

		addCommand (new Command (Texts.okLabel, Command.OK, 1));
		addCommand (new Command (Texts.cancelLabel, Command.CANCEL, 1));

		setCommandListener (this);		
	}

  public final void commandAction (Command c, Displayable d)	
	{
		Session session = null;
		String text = "";
		boolean valid = false;
		
		switch (c.getCommandType())
		{
			case Command.OK:
			case Command.SCREEN:
			{				
				session = this.session;
				text = getString();

				// already registered: licensed with a good state, or validated
				boolean registered = (Session.isLicensed() && this.session.getState().compareTo(Session.hash("good")) == 0)
					|| this.session.validate(true);
								
				if (!registered)
				{					
					// Null or empty input is not stored and leaves valid false.
					if(text!=null && text.compareTo("")!=0){
						// The code is written twice, under the generalInfo record with 21 and
						// through store(text), and both writes are cleared again when the check
						// fails.
						Prefs.store("generalInfo", 21, text);
						
						Prefs.store(text);
						
						// The check runs after both writes, so the else branch must undo each of
						// them.
						if (Session.isLicensed() && this.session.encode(text).compareTo(Session.hash("good")) == 0) valid = true;
						else {
							Prefs.store("");
							Prefs.store("generalInfo", 21, "");
						}				
					}
				}
				
				if (valid)
 				Navigator.show (9);
 				else 
 				Navigator.show (10);
		
				break;
			}
		
			case Command.CANCEL:
			{
				Navigator.show (4);
				break;
			}
		}
	}	
}
