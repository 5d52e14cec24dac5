/*
 * Shows a popup centered over a given background, with a rate button and a no button. Rating sets
 * DataManager.isRated, asks the platform to open the store page and quits the application.
 * Declining calls close(), which sets the static stopFlag and returns to the main menu. The
 * constructor resets stopFlag to false, so the flag describes only the latest dialog.
 */
package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.component.BitmapField;
import com.zaldaren.zuminja.component.CustomButton;
import com.zaldaren.zuminja.component.UiScreen;
import com.zaldaren.zuminja.engine.Application;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.DataManager;
import com.zaldaren.zuminja.engine.Resources;

import javax.microedition.io.ConnectionNotFoundException;

public final class DialogScreen extends UiScreen {

	private BitmapField popupBg;

	private CustomButton yesButton;
	private CustomButton noButton;

	private static long rateClickTime = 0l;

	public DialogScreen(Bitmap background) {
		backgroundBitmap = background;
		stopFlag=false;
		initLayout();
	}

	private static boolean stopFlag=false;

	private void initLayout() {
		final int width = Consts.DISPLAY_WIDTH;
		final int height = Consts.DISPLAY_HEIGHT;

		popupBg = new BitmapField(DataManager.adPopup);

		yesButton = new CustomButton(Resources.rateOff, Resources.rateOn, null) {
			@Override
			public void touchAction() {
				try {
					DataManager.isRated=true;
					// If the platform request throws, quit is skipped and only the stack trace is
					// printed, though isRated is already true by then.
					Application.getInstance().platformRequest("http://store.ovi.com/content/APP_ID");
					Application.quit();
				} catch (ConnectionNotFoundException ex) {
					ex.printStackTrace();
				}
				DialogScreen.rateClickTime = System.currentTimeMillis();
			}
		};
		noButton = new CustomButton(Resources.rateNoOff, Resources.rateNoOn,
				null) {
			@Override
			public void touchAction() {
				DialogScreen.this.close();
			}
		};

		// Integer division centers the popup; for example, a 240-wide display and a 200-wide popup
		// give x = 20.
		add(popupBg, (width - popupBg.getWidth()) / 2,
				(height - popupBg.getHeight()) / 2);

		add(yesButton, Consts.DIALOG_YES_X, Consts.DIALOG_YES_Y);
		// The no button also uses DIALOG_YES_Y, so both buttons share one row.
		add(noButton, Consts.DIALOG_NO_X, Consts.DIALOG_YES_Y);
	}

	public void close() {
		stopFlag = true;
		Application.setScreen(new MainMenuScreen());
	}

}
