package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.midlet.MIDlet;

// The launch check and the licence state of this install.

public final class Session 
{
	public Profile profile = null;
	/**
	 * Set by decode and sync; sync resets it to 0 at the start of every call.
	 */
	public int code = 0;	// 0: no connection, 1: refused

	private MIDlet midlet = null;

	public Session (MIDlet midlet)
	{
		this.midlet = midlet;
		this.profile = Profile.current;
	}

	/**
	 * "" when the MIDlet's MIDlet-1 attribute is one of infos, else the reason it is not.
	 */
	public static String verify (MIDlet midlet, String[] infos)
	{
		String info = midlet.getAppProperty ("MIDlet-1");

		// A missing MIDlet-1 attribute skips the loop, so the reason then reads "MIDlet-1 is
		// null".
		for (int i = 0 ; info != null && i < infos.length ; ++i)
		{
			// Only the attribute is trimmed; each entry of infos must match it exactly.
			if (info.trim().compareTo (infos[i]) == 0)
				return "";
		}
		return "MIDlet-1 is " + info;
	}

	public static String hash (String text)
	{
		// String.hashCode is fixed by the language spec, so a text gives the same hex string on
		// every run.
		return Integer.toHexString (text.hashCode());
	}

	/**
	 * True only when Prefs holds a licence the licence server granted.
	 */
	public static boolean isLicensed ()
	{
		return Prefs.read (Prefs.LICENCE_SLOT).compareTo ("") != 0;
	}

	/**
	 * The state of the code kept from the activation input; "" while none is kept.
	 */
	public String getState ()
	{
		String typed = Prefs.read (Prefs.TYPED_SLOT);
		return typed.compareTo ("") == 0 ? "" : encode (typed);
	}

	public boolean validate (boolean setReady)
	{
		boolean valid = getState().compareTo (hash ("good")) == 0;
		if (valid && setReady)
			Loader.ready = true;
		return valid;
	}

	/**
	 * hash("good") only when a granted licence is held and the typed code is the one it carries.
	 */
	public String encode (String typed)
	{
		if (isLicensed() && typed.compareTo (Prefs.read (Prefs.LICENCE_SLOT)) == 0)
			return hash ("good");
		return hash (typed);
	}

	/**
	 * The activation request for the current region; "" with code 1 for a region that has none.
	 */
	public String decode (String extra)
	{
		Profile p = Profile.current;
		if (p.getUrl().compareTo ("") == 0)
		{
			code = 1;
			return "";
		}
		// Values are joined as they stand, without URL encoding.
		return "id=" + p.getId() + "&country=" + p.getCode() + "&version=" + p.getVersion()
			+ (extra.compareTo ("") != 0 ? "&extra=" + extra : "");
	}

	/**
	 * Asks the licence server named by the JAD's Licence-Server setting. A licence in a 200 answer
	 * is kept; any other answer sets code 1, no setting or no connection code 0.
	 */
	public boolean sync (String userKey, String request)
	{
		String server = midlet.getAppProperty ("Licence-Server");
		// Reset first, so a call that returns early reports no connection.
		code = 0;
		if (server == null || server.compareTo ("") == 0)
			return false;

		HttpConnection http = null;
		try
		{
			http = (HttpConnection) Connector.open (server + "?key=" + userKey + "&" + request);
			if (http.getResponseCode() == HttpConnection.HTTP_OK)
			{
				InputStream in = http.openInputStream();
				StringBuffer licence = new StringBuffer();
				int c;
				// Each byte becomes one char, so only single-byte text comes through unchanged.
				while ((c = in.read()) != -1)
					licence.append ((char) c);
				in.close();
				// An empty or all-blank 200 body stores nothing and falls through to code 1.
				if (licence.toString().trim().compareTo ("") != 0)
				{
					Prefs.store (Prefs.STORE, Prefs.LICENCE_SLOT, licence.toString().trim());
					return true;
				}
			}
			code = 1;
		}
		catch (IOException e)
		{
			code = 0;
		}
		finally
		{
			// A failing close is ignored so it cannot change the result already set.
			try
			{
				if (http != null)
					http.close();
			}
			catch (IOException e)
			{
			}
		}
		return false;
	}
}
