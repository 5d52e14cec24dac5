/*
 * Shows a bitmap as a message screen and routes every way of dismissing it (closing, a navigation
 * click or a pointer release) to the subclass's action().
 */
package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.component.UiScreen;

public abstract class InfoScreen extends UiScreen {

	public boolean onClose() {
		action();
		return false;
	}

	public InfoScreen(Bitmap label) {
		backgroundBitmap = label;
	}

	public boolean navigationClick(int status, int time) {
		action();
		return true;
	}

	protected void onPointerReleased(int x, int y) {
		action();
	}

	public abstract void action();
}
