package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;
import java.util.Vector;

// The regions activation is offered in, read from /unnamed/regions.txt: one "id;code;label;link"
// a line, the first being the primary region.

public final class Profile 
{
	/**
	 * Filled only by the static block, in file order, so index 0 is always the first region line.
	 */
	private static Vector all = new Vector();

	public static Profile primary;
	public static Profile current;

	private String id;
	private String code;
	private String label;
	private String url;

	static
	{
		try
		{
			InputStream is = Profile.class.getResourceAsStream ("/unnamed/regions.txt");
			InputStreamReader reader = new InputStreamReader (is, "UTF-8");
			StringBuffer line = new StringBuffer();
			int c;
			// Lines end at '\n' only; a '\r' left before it is removed by the trim in add.
			while ((c = reader.read()) != -1)
			{
				if (c != '\n')
				{
					line.append ((char) c);
					continue;
				}
				add (line.toString().trim());
				line.setLength (0);
			}
			// The last line may have no newline after it, so what is left is added as well.
			add (line.toString().trim());
			reader.close();
		}
		catch (Exception e)
		{
		}
		primary = get (0);
		current = primary;
	}

	private static void add (String line)
	{
		// Blank lines and lines starting with '#' name no region.
		if (line.length() == 0 || line.charAt (0) == '#')
			return;

		String[] fields = new String[4];
		// Only the first three fields are split off, so the link field may itself hold ';'.
		for (int i = 0 ; i < 3 ; ++i)
		{
			int end = line.indexOf (';');
			fields[i] = line.substring (0, end);
			line = line.substring (end + 1);
		}
		fields[3] = line;
		Profile p = new Profile();
		p.id = fields[0];
		p.code = fields[1];
		p.label = fields[2];
		p.url = fields[3];
		all.addElement (p);
	}

	static int count ()
	{
		return all.size();
	}

	static Profile get (int index)
	{
		return (Profile) all.elementAt (index);
	}

	/**
	 * False for an index that names no region; else that region becomes the current one.
	 */
	public static boolean isAvailable (int index)
	{
		if (index < 0 || index >= all.size())
			return false;

		current = get (index);
		return true;
	}

	public String getId ()
	{
		return id;
	}

	public String getCode ()
	{
		return code;
	}

	String getLabel ()
	{
		return label;
	}

	public String getUrl ()
	{
		return url;
	}

	/**
	 * The key this install is known by: made once, then kept in Prefs.
	 */
	public String getUserKey ()
	{
		String key = Prefs.read (Prefs.USER_KEY_SLOT);
		if (key.compareTo ("") == 0)
		{
			// Masking with Long.MAX_VALUE clears the sign bit, so the hex key never starts with
			// '-'.
			key = Long.toString (new Random (System.currentTimeMillis()).nextLong() & Long.MAX_VALUE, 16);
			Prefs.store (Prefs.STORE, Prefs.USER_KEY_SLOT, key);
		}
		return key;
	}

	public String getVersion ()
	{
		return Launcher2.getMidlet().getAppProperty ("MIDlet-Version");
	}
}
