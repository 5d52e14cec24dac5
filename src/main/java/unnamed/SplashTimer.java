/*
 * Runs once on its own thread. It sleeps for Launcher2's splash delay, then ends the application
 * unless the Loader reported ready. It destroys the MIDlet if one is known and exits the VM
 * otherwise.
 */
package unnamed;

import javax.microedition.lcdui.Display;

final class SplashTimer implements Runnable 
{
	public final void run()
	{
		// Set before sleeping, so the flag is already true for the whole delay.
		Loader.splashShown = true;
		
		try
		{
			Thread.sleep (Launcher2.getSplashDelay());
		}
		catch (InterruptedException e) 
		{
		}	

		if (Launcher2.getMidlet() == null || !Loader.ready)
		{
			if (Launcher2.getMidlet() != null)
			{
				Display.getDisplay (Launcher2.getMidlet()).setCurrent (null);
				Launcher2.getMidlet().notifyDestroyed();
			}				
			else
			{
				Runtime.getRuntime().exit (0);
			}
		}
	}
}
