/*
 * An alert that listens to its own commands; any command, including the default dismissal, calls
 * Navigator.show with the screen number given at construction.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

// An alert whose commands and dismissal all lead to one screen number (100 ends the MIDlet).

public class BaseAlert extends Alert implements CommandListener 
{
	private int next = 0;

	public BaseAlert (String title, String text, Image image, AlertType type, int next)
	{
		super (title, text, image, type);
		this.next = next;
		setCommandListener (this);
	}

	/**
	 * Adds the given commands in array order; an empty array adds none.
	 */
	public BaseAlert (String title, String text, Image image, AlertType type, int next, Command[] commands)
	{
		this (title, text, image, type, next);
		for (int i = 0 ; i < commands.length ; ++i)
			addCommand (commands[i]);
	}

	/**
	 * Final, so subclasses cannot change where the alert leads; which command fired is not looked
	 * at.
	 */
	public final void commandAction (Command c, Displayable d)
	{
		Navigator.show (next);
	}
}
