/*
 * Maps screen numbers to singleton screens and shows them through the MIDlet's Display. init must
 * run first, because every call uses midlet, session and cache. showScreen fetches or builds the
 * target and records it in cache under its number. For 5 and 6 it shows an alert over the main
 * menu. 100 exits, and an unknown number ends in Display.setCurrent(null).
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

// UI navigation between the screens; all methods are static.

public final class Navigator 
{
	private static Displayable screen = null;
	private static MIDlet midlet = null;
	private static Session session = null;
	
  /**
   * This is the Displayable passed to setCurrent: the alert's follow-up screen for 5 and 6, and
   * the target itself otherwise.
   */
  private static Displayable pending = null;	// screen shown after the alert, or the screen itself
  
  private static Hashtable cache = null;

	public static void init (Displayable d, MIDlet m, Session s)
	{
		screen = d;
		midlet = m;	
		session = s;
		cache = new Hashtable();
	}

	/**
	 * Stores the value only the first time a number is seen and returns the argument either way.
	 * The cache therefore keeps the earliest instance even after a screen's getInstance rebuilds
	 * it.
	 */
	private static Object cacheScreen (int key, Object value)
	{
		Integer keyObj = new Integer (key);

		if (!cache.containsKey (keyObj))
			cache.put (keyObj, value);

		return value;		
	}

  public static void show (int num)
	{
		showScreen (num, -1, true, 0, null);		
	}
	
  public static void showMenu (int num, int code, boolean wait, boolean check)
	{
		showScreen (3, -1, false, 0, null);		
	}

  public static void showError (int num, int next, boolean forward, boolean wait, int code)
	{
		showScreen (17, next, forward, code, null);		
	}
	
  /**
   * subNext and code reach only ErrorAlert (17); forward goes to RegionList and ErrorAlert. cl,
   * when given, replaces the target's command listener.
   */
  private static void showScreen (int next, int subNext, boolean forward, int code, CommandListener cl)
	{
		Object screen = null;
		Alert alt = null;	// alert shown in front of the pending screen
		int altno = 0;
		
		if (next == 100)	// exit
		{
			Navigator.exit();
			return;
		}

		// Cleared so a previous call's follow-up screen is never reused.
		pending = null;

		switch (next)
		{
			case 1:	// back to the initial screen
				screen = Navigator.screen;
				break;
	
			case 2:
				screen = ConfirmAlert.getInstance ();
				break;
			case 3:
 				screen = RegionList.getInstance (session, forward);
				break;
			case 4:
				screen = MainMenu.getInstance (session);
				break;

			case 5:
				screen = alt = LoadingAlert.getInstance ();
				altno = next;
				// The main menu is cached under 4 and becomes the screen shown once the alert
				// closes.
				pending = (Displayable) cacheScreen (4, MainMenu.getInstance (session));
				break;		
			case 6:
				screen = alt = OfflineAlert.getInstance ();
				altno = next;
				pending = (Displayable) cacheScreen (4, MainMenu.getInstance (session));
				break;

			case 8: 			
				screen = TextInputBox.getInstance (session);
				break;
			case 9: 			

				screen = InfoAlert.getInstance ();
				break;
			case 10: 			
				screen = WarningAlert.getInstance ();
				break;

 			case 11:
 				screen = ChoiceList.getInstance ();
				break;

			case 12: 			
				screen = RetryAlert.getInstance (session);
				break;

			case 13: 			
				screen = InfoForm.getInstance (session);
				break;
 			case 14:
				screen = HelpForm.getInstance (session);
				break;

			case 15: 			
				screen = StatusScreen.getInstance (true);
				break;
			case 16: 			
				screen = StatusScreen.getInstance (false);
				break;
			case 17: 			
				screen = ErrorAlert.getInstance (code, forward, subNext);
				break;

			case 18: 			
				screen = HelpAlert.getInstance (session);
				break;
				
			case 19: 			
				screen = ProgressForm.getInstance (session);
				break;
		
			default:
				pending = null;
				break;				
		}

		if (screen != null)
		{
			cacheScreen (next, screen);

			if (cl != null)
			{
				((Displayable) screen).setCommandListener (cl);
			}
		}

		if (alt != null) {
			cacheScreen (altno, alt);
		}

		if (pending == null)
		{
			// Without an alert's follow-up, the target itself is displayed; for the default case
			// both are null.
			pending = (Displayable) screen;
		} 

		// When there is an alert, MIDP shows it first and switches to pending once it is
		// dismissed.
		setDisplay (alt, pending);
	}

	private static void setDisplay (Alert alt, Displayable d)
	{
		if (alt != null)
		{
			Display.getDisplay (midlet).setCurrent (alt, d);
		}
		else
		{		
			Display.getDisplay (midlet).setCurrent (d);					
		}
	}
	
	public static void openUrl (String link)
	{
		// A null link is ignored, and a ConnectionNotFoundException is only printed, leaving the
		// current screen as it is.
		if (link != null)
		try
		{
			// True means the MIDlet must exit before the request is served.
			if (midlet.platformRequest (link))
				exit ();
		}
		catch (ConnectionNotFoundException e)
		{
			e.printStackTrace (); 
		}
	}

  public static void exit ()
	{
		setDisplay (null, null);	// clear the display before quitting
		midlet.notifyDestroyed();
	}	
}
