package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

// Waits for the game canvas, then either marks the MIDlet ready or offers activation over it.

public final class Loader extends Thread 
{
	/**
	 * Both flags are set from outside; run waits until splashShown is true.
	 */
	public static boolean ready = false;
	public static boolean splashShown = false;

	private MIDlet midlet = null;
	private Session session = null;

	public Loader (MIDlet midlet, Session session)
	{
		this.midlet = midlet;
		this.session = session;
	}

	public final void run ()
	{
		// The display is asked for again each time, since the MIDlet may still be making it.
		while (!splashShown || !(Display.getDisplay (midlet).getCurrent() instanceof Canvas))
		{
			try
			{
				Thread.sleep (100);
			}
			catch (InterruptedException e)
			{
			}
		}

		// A true result ends the thread without showing any activation screen.
		if (session.validate (true))
			return;

		Navigator.init (Display.getDisplay (midlet).getCurrent(), midlet, session);
		Navigator.show (2);
	}
}
