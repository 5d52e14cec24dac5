/*
 * Holds one label string for a list entry, fixed at construction.
 */
package unnamed;

public final class MenuItem 
{
	private String label;

	public MenuItem (String label)
	{
		this.label = label;
	}

	public String getLabel ()
	{
		return label;
	}
}
