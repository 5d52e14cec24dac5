/*
 * Keeps one form and rebuilds it only when Texts.currentKey differs from the key stored on the
 * last call, so the text is formatted again.
 */
package unnamed;

// Screen 14: the activation help text.

public final class HelpForm extends BaseForm 
{
	private static HelpForm instance = null;

	public static HelpForm getInstance (Session session)
	{
		if (instance == null || instance.lastKey.compareTo (Texts.currentKey) != 0)
			instance = new HelpForm ();

		instance.lastKey = Texts.currentKey;
		return instance;
	}

	private HelpForm ()
	{
		// Fills the help pattern's placeholders 0 to 5 from the current profile and the menu
		// labels.
		super (Texts.helpItem, Format.format (Texts.helpFormat, new String[] { Profile.current.getId(), Texts.regionItem, Texts.okLabel, Texts.syncItem, Texts.inputItem, Profile.current.getVersion() }));
	}
}
