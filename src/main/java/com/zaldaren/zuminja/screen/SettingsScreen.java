/*
 * Keeps the two sound buttons as fields so their checked state can be refreshed after each change.
 * Tapping one stores the setting, starts or stops the menu sound, saves, and rechecks both
 * buttons. Reset scores asks through a confirm screen that returns here either way and clears the
 * scores only on yes.
 */
package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.CustomButton;
import com.zaldaren.zuminja.component.UiScreen;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.DataManager;
import com.zaldaren.zuminja.engine.Resources;

/**
 * Sound off and on, the current one checked, and resetting the score board.
 */
public class SettingsScreen extends UiScreen {
	/**
	 * Fields, unlike reset and back, because showSoundState updates them after construction.
	 */
	private CustomButton soundOffButton;
	private CustomButton soundOnButton;

	public SettingsScreen() {
		backgroundBitmap = Resources.settingsBackground;
		soundOffButton = new CustomButton(Resources.soundOffOff, Resources.soundOffOn, null, Resources.soundOffUn) {
			protected void touchAction() {
				setSound(false);
			}
		};
		soundOnButton = new CustomButton(Resources.soundOnOff, Resources.soundOnOn, null, Resources.soundOnUn) {
			protected void touchAction() {
				setSound(true);
			}
		};
		CustomButton resetButton = new CustomButton(Resources.resetScoresOff, Resources.resetScoresOn, null) {
			protected void touchAction() {
				openScreen(new BackConfirmScreen(Resources.confirmResetScores, Consts.RESET_SCORES_YES_TOP,
						SettingsScreen.this) {
					public void yesClick() {
						DataManager.resetScores();
						// After the reset, yes reuses noClick to come back to this settings
						// screen.
						noClick();
					}
				});
			}
		};
		CustomButton backButton = new CustomButton(Resources.menuBackOff, Resources.menuBackOn, null) {
			protected void touchAction() {
				openScreen(new MainMenuScreen());
			}
		};
		add(soundOffButton, (Consts.DISPLAY_WIDTH - soundOffButton.getWidth()) / 2, Consts.SOUND_OFF_TOP);
		add(soundOnButton, (Consts.DISPLAY_WIDTH - soundOnButton.getWidth()) / 2, Consts.SOUND_ON_TOP);
		add(resetButton, (Consts.DISPLAY_WIDTH - resetButton.getWidth()) / 2, Consts.RESET_SCORE_TOP);
		add(backButton, Consts.SETTINGS_BACK_BUTTON_LEFT, Consts.SETTINGS_BACK_BUTTON_TOP);
		showSoundState();
	}

	private void showSoundState() {
		// Exactly one of the two is checked, taken from the stored sound state.
		soundOffButton.setCheckState(!DataManager.getSoundState());
		soundOnButton.setCheckState(DataManager.getSoundState());
	}

	private void setSound(boolean enabled) {
		DataManager.setSoundState(enabled);
		if (enabled) {
			DataManager.playMenuSound();
		} else {
			DataManager.stopSound();
		}
		// Saved on every tap, even when the state did not change.
		DataManager.saveSettings();
		showSoundState();
	}
}
