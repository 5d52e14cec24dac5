package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.CustomButton;
import com.zaldaren.zuminja.component.UiScreen;
import com.zaldaren.zuminja.engine.Application;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.Resources;

/**
 * Credits popup with a link button and a back button placed at fixed pixel positions over the
 * about background.
 */
public class AboutScreen extends UiScreen {
	CustomButton backButton;
	CustomButton siteButton;

	public void back() {
		openScreen(new MainMenuScreen());
	}

	public void sendEmail() {
	}

	/**
	 * Any failure to open the link is ignored. The game quits only where the device must exit to
	 * open it.
	 */
	public void openSite() {
		try {
			if (Application.getInstance().platformRequest(
					"http://store.ovi.com/publisher/EXAMPLE_PUBLISHER")) {
				Application.quit();
			}
		} catch (Exception ex) {
		}
	}

	AboutScreen() {
		backgroundBitmap = Resources.aboutPopup;
		backButton = new CustomButton(Resources.menuBackOff,
				Resources.menuBackOn, null) {
			public void touchAction() {
				back();
			}
		};

		siteButton = new CustomButton(Resources.aboutLinkOff,
				Resources.aboutLinkOn, null, null) {
			public void touchAction() {
				openSite();
			}
		};
		// The link button is disabled here, before it is added.
		siteButton.setEnabled(false);

		add(siteButton, Consts.ABOUT_LINK_X, Consts.ABOUT_LINK_Y);

		add(backButton, Consts.ABOUT_BACK_X, Consts.ABOUT_BACK_Y);
	}
}
