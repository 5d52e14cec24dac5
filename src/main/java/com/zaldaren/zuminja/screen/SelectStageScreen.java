/*
 * Lists the stages of one group, each row an icon plus either a stage button or a locked bitmap,
 * stacked by Consts.STAGES_SPACING. Tapping an open stage removes the saved level data and starts
 * a fresh game at that stage. Back returns to the group list.
 */
package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.BitmapField;
import com.zaldaren.zuminja.component.CustomButton;
import com.zaldaren.zuminja.component.UiScreen;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.DataManager;
import com.zaldaren.zuminja.engine.Resources;

/**
 * The five stages of one group. An open stage drops the saved game and starts there; a locked one
 * is shown locked and does nothing.
 */
public class SelectStageScreen extends UiScreen {

	public SelectStageScreen(int group) {
		backgroundBitmap = Resources.selectStageBg[group];
		for (int j = 0; j < Consts.STAGES_COUNT; j++) {
			// Stages are numbered across groups; with five per group, group 2 row 1 is stage 11.
			// This index picks the unlock flag, the icon and the stage the game starts at.
			final int stage = group * Consts.STAGES_COUNT + j;
			boolean open = DataManager.unlockedStages[stage];
			// Consts.ICONS maps the stage to an icon, shown in its active or inactive form.
			add(new BitmapField(open ? Resources.icons[Consts.ICONS[stage]] : Resources.iconsInactive[Consts.ICONS[stage]]),
					Consts.STAGES_ICONS_LEFT, Consts.STAGES_ICONS_TOP + j * Consts.STAGES_SPACING);
			if (open) {
				add(new CustomButton(Resources.stageOff[group][j], Resources.stageOn[group][j], null) {
					protected void touchAction() {
						DataManager.removeLevelData();
						openScreen(new GameScreen(false, stage));
					}
				}, Consts.STAGES_BUTTONS_LEFT, Consts.STAGES_BUTTONS_TOP + j * Consts.STAGES_SPACING);
			} else {
				add(new BitmapField(Resources.stageLocked[group][j]), Consts.STAGES_BUTTONS_LEFT,
						Consts.STAGES_BUTTONS_TOP + j * Consts.STAGES_SPACING);
			}
		}
		add(new CustomButton(Resources.menuBackOff, Resources.menuBackOn, null) {
			protected void touchAction() {
				openScreen(new SelectLevelScreen());
			}
		}, Consts.SELECT_STAGES_BACK_X, Consts.SELECT_STAGES_BACK_Y);
	}
}
