/*
 * Gates startup. launch verifies the MIDlet against appInfo, creates the shared Session, and then
 * either marks the Loader ready or starts it. It destroys the MIDlet if verification fails or
 * anything throws. setCanvas starts a SplashTimer thread, which ends the application after
 * splashDelay unless Loader.ready was set by then.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

// Startup checks for the MIDlet.

public final class Launcher2 
{
	private static Session session = null;
	private static MIDlet midlet = null;
  private static Object lock = new Object();
	/**
	 * In milliseconds: 7*60*1000 = 420000, which is seven minutes.
	 */
	private static int splashDelay = 7*60*1000;
  private static String appInfo = "Zuminja,/img/icon80.png,com.zaldaren.zuminja.engine.Application";
	
	public static void setCanvas (Canvas canvas)
	{
		// Any later launch call synchronizes on the canvas instead of the initial lock object.
		lock = canvas;
		Thread splashTimer = new Thread (new SplashTimer());
		splashTimer.start();
	}

	public static void launch (MIDlet midlet)
	{
		synchronized (lock)
		{
		try
		{
			Launcher2.midlet = midlet;
			boolean allowed = false;
 			String reason = Session.verify (midlet, new String[] { appInfo });
			// An empty reason string means verification passed; the session is created only once.
			if (reason.compareTo("") == 0 ) {
				if (session == null) session = new Session (midlet);
				allowed = true;
			}

			if (allowed)
			{
				Loader loader = new Loader (midlet, session);
				// From prefs version 4 on, the loader is skipped and marked ready when the install
				// is licensed or the session state equals the hash of "good"; older prefs always
				// start the loader.
				if ( Prefs.getVersion() >= 4 ) {
				if (!Session.isLicensed()) {
					if (session.getState().compareTo(Session.hash("good")) != 0)
						loader.start();
					else
						Loader.ready = true;
				} else
					Loader.ready = true;
				} else
					loader.start();
			}
			else 
			{
				try
				{	 
					Display.getDisplay (midlet).setCurrent (null);
					midlet.notifyDestroyed();
				}				
				catch (Exception e) 
				{
				}
			}
		}
  	catch (Exception e)
  	{
			// Halts the VM instead when no MIDlet has been recorded yet.
			if (Launcher2.midlet != null)
			{
				Display.getDisplay (Launcher2.midlet).setCurrent (null);
				Launcher2.midlet.notifyDestroyed();
			}				
			else
			{
				Runtime.getRuntime().exit (0);
			}
    }
		}
	}

	static MIDlet getMidlet () 
	{
		return midlet;
	}
	
	static int getSplashDelay () 
	{
		return splashDelay;
	}
}
