/*
 * Shows a label bitmap as the background with a yes and a no button on one row, and leaves the
 * answers to subclasses: a touch on either button runs yesClick or noClick, and onClose decides
 * what closing the screen does.
 */
package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.component.CustomButton;
import com.zaldaren.zuminja.component.UiScreen;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.Resources;

public abstract class ConfirmScreen extends UiScreen {
	CustomButton yesButton;
	CustomButton noButton;
	private int top;

	/**
	 * top is the y of the button row, passed in by the caller so each label can place its buttons.
	 */
	public ConfirmScreen(Bitmap label, int top) {
		this.top = top;

		backgroundBitmap = label;

		yesButton = new CustomButton(Resources.yesOff, Resources.yesOn, null,
				null) {

			protected void touchAction() {
				yesClick();

			}
		};
		noButton = new CustomButton(Resources.noOff, Resources.noOn, null, null) {
			protected void touchAction() {
				noClick();
			}
		};
		// Both buttons sit on the same row at y = top.
		add(noButton, Consts.CONFIRM_NO_BUTTON_LEFT, this.top);
		add(yesButton, Consts.CONFIRM_YES_BUTTON_LEFT, this.top);

	}

	public abstract void yesClick();

	public abstract void noClick();

	public abstract boolean onClose();

}
