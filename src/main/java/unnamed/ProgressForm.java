/*
 * A form titled with the list title that holds one non-interactive, indefinite, continuously
 * running gauge. SyncThread shows it while a sync runs. It is rebuilt only when the text key
 * changes.
 */
package unnamed;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;

public final class ProgressForm extends Form
{
	private Gauge progress = null;
	private String lastKey = "";
	
	private static ProgressForm instance = null;

	public static ProgressForm getInstance (Session session)
	{
		if (instance == null || instance.lastKey.compareTo (Texts.currentKey) != 0)
			instance = new ProgressForm (session);

		instance.lastKey = Texts.currentKey;
		return instance;
	}

	private ProgressForm (Session session)
	{
		super (Texts.listTitle);

		progress = new Gauge (Texts.progressLabel, false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING);
		append (progress);
	}	


}
