/*
 * Keeps a single cached status form and builds a new one only when the activated flag asked for
 * differs from the cached one, or when Texts.currentKey has changed since the form was last handed
 * out.
 */
package unnamed;

// Screens 15 and 16: whether the game is activated.

public final class StatusScreen extends BaseForm 
{
	private boolean activated = false;

	private static StatusScreen instance = null;

	public static StatusScreen getInstance (boolean activated)
	{
		if (instance == null || instance.activated != activated || instance.lastKey.compareTo (Texts.currentKey) != 0)
			instance = new StatusScreen (activated);

		instance.lastKey = Texts.currentKey;
		return instance;
	}

	private StatusScreen (boolean activated)
	{
		super (Texts.listTitle, activated ? Texts.statusOn : Texts.statusOff);
		this.activated = activated;
	}
}
