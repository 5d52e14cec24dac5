/*
 * A help alert whose body is Texts.helpFormat filled with six values: the current profile id, the
 * region, OK, sync and input labels, and the profile version. It has a single OK command.
 */
package unnamed;

import javax.microedition.lcdui.Command;

public final class HelpAlert extends BaseAlert
{
	private String lastKey = "";

	private static HelpAlert instance = null;

	/**
	 * Profile.current is read only when the alert is built, so a later profile change keeps the
	 * old text until the text key changes.
	 */
	public static HelpAlert getInstance (Session session)
	{
		if (instance == null || instance.lastKey.compareTo (Texts.currentKey) != 0)
			instance = new HelpAlert (session);

		instance.lastKey = Texts.currentKey;
		return instance;
	}

	private HelpAlert (Session session)
	{
		super (Texts.helpItem, Format.format (Texts.helpFormat, new String[] { Profile.current.getId(), Texts.regionItem, Texts.okLabel, Texts.syncItem, Texts.inputItem, Profile.current.getVersion() }), null, null, 4, new Command[] { new Command (Texts.okLabel, Command.OK, 1) });				
	}
}
