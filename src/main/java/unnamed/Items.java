package unnamed;

import java.util.Vector;

// The entries of the region list, one per region, in Profile order.

public final class Items 
{
	public static Vector entries = new Vector();

	/**
	 * Filled once, when the class loads; profiles counted later are not added.
	 */
	static
	{
		for (int i = 0 ; i < Profile.count() ; ++i)
			entries.addElement (new MenuItem (Profile.get (i).getLabel()));
	}
}
