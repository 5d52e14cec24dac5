/*
 * An error alert cached per combination of code, full flag, follow-up screen number and text key.
 * With full set, the title and body are A/B pairs in two languages; otherwise each uses a single
 * text. Only code 1 fills in the title and body.
 */
package unnamed;

import javax.microedition.lcdui.AlertType;

public final class ErrorAlert extends BaseAlert
{
	private String lastKey = "";
	private int code = 0;
	private boolean fullView = false;
	private int next = 0;

	private static ErrorAlert instance = null;

	/**
	 * Any difference in the four inputs replaces the cached instance, so asking for code 1 and
	 * then code 2 builds two alerts in turn.
	 */
	public static ErrorAlert getInstance (int code, boolean full, int next)
	{
		if (instance == null ||
			instance.code != code ||
			instance.fullView != full ||
			instance.next != next ||
			instance.lastKey.compareTo (Texts.currentKey) != 0)
			instance = new ErrorAlert (code, full, next);

		instance.lastKey = Texts.currentKey;
		return instance;
	}

	private ErrorAlert (int code, boolean full, int next)
	{
		super (null, null, null, AlertType.ERROR, next);
		
		this.code = code;
		this.fullView = full;
		this.next = next;
		
		if (full)
		{
			if (code == 1)
			{
				setTitle (Texts.errorTitleA + "/" + Texts.errorTitleB);
				setString (Texts.errorBodyA + " \r\n" + Texts.errorBodyB);
			}
		}
		else
		{
			if (code == 1)
			{
				setTitle (Texts.errorTitle);
				setString (Texts.errorBody);
			}
		}
	}
}
