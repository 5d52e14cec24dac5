package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

// A form of one text whose OK goes back to the activation menu (screen 4).

public class BaseForm extends Form implements CommandListener 
{
	/**
	 * The text key the form was built with; getInstance rebuilds the form when the current key
	 * differs.
	 */
	String lastKey = "";

	public BaseForm (String title, String text)
	{
		super (title);
		append (text);
		addCommand (new Command (Texts.okLabel, Command.OK, 1));
		setCommandListener (this);
	}

	public final void commandAction (Command c, Displayable d)
	{
		Navigator.show (4);
	}
}
