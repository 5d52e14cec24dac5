/*
 * Keeps one form and rebuilds it only when Texts.currentKey differs from the key it was last
 * returned under.
 */
package unnamed;

// Screen 13: the primary region's code and link.

public final class InfoForm extends BaseForm 
{
	private static InfoForm instance = null;

	public static InfoForm getInstance (Session session)
	{
		if (instance == null || instance.lastKey.compareTo (Texts.currentKey) != 0)
			instance = new InfoForm ();

		instance.lastKey = Texts.currentKey;
		return instance;
	}

	private InfoForm ()
	{
		// Placeholder 0 is the primary profile's code and placeholder 1 is its URL.
		super (Texts.infoItem, Format.format (Texts.infoFormat, new String[] { Profile.primary.getCode(), Profile.primary.getUrl() }));
	}
}
