package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.component.Screen;

/**
 * A yes/no prompt whose no, and the back key, return to the screen that asked.
 */
public abstract class BackConfirmScreen extends ConfirmScreen {
	private Screen previous;

	public BackConfirmScreen(Bitmap label, int top, Screen previous) {
		super(label, top);
		this.previous = previous;
	}

	public void noClick() {
		openScreen(previous);
	}

	/**
	 * The back key answers no and reports the close as handled.
	 */
	public boolean onClose() {
		noClick();
		return true;
	}
}
