/*
 * Shows one icon per group at its ICONS_POS place. An unlocked group is a button that opens
 * SelectStageScreen for that group, and a locked group is a plain bitmap. Back opens a new main
 * menu.
 */
package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.BitmapField;
import com.zaldaren.zuminja.component.CustomButton;
import com.zaldaren.zuminja.component.UiScreen;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.DataManager;
import com.zaldaren.zuminja.engine.Resources;

/**
 * The four groups of five stages; a locked group is shown locked and does nothing.
 */
public class SelectLevelScreen extends UiScreen {

	public SelectLevelScreen() {
		backgroundBitmap = Resources.selectLevelBackground;
		add(new BitmapField(Resources.selectLevel), Consts.SELECT_LEFT, Consts.SELECT_TOP);
		for (int g = 0; g < Consts.BIG_LEVELS_COUNT; g++) {
			// Copied to a final local so the anonymous button can keep the group number.
			final int group = g;
			// unlockedLevels is read once here, so a group unlocked later appears only on a newly
			// built screen.
			if (DataManager.unlockedLevels[g]) {
				add(new CustomButton(Resources.levelOff[g], Resources.levelOn[g], null) {
					protected void touchAction() {
						openScreen(new SelectStageScreen(group));
					}
				}, Consts.ICONS_POS[g][0], Consts.ICONS_POS[g][1]);
			} else {
				add(new BitmapField(Resources.levelLocked[g]), Consts.ICONS_POS[g][0], Consts.ICONS_POS[g][1]);
			}
		}
		add(new CustomButton(Resources.menuBackOff, Resources.menuBackOn, null) {
			protected void touchAction() {
				openScreen(new MainMenuScreen());
			}
		}, Consts.SELECT_LEVEL_BACK_X, Consts.SELECT_LEVEL_BACK_Y);
	}
}
