/*
 * Draws the saved high scores over the score-board background, one row per slot, with the name
 * aligned left and the score aligned right. The back button opens a new main menu.
 */
package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.CustomButton;
import com.zaldaren.zuminja.component.UiScreen;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.DataManager;
import com.zaldaren.zuminja.engine.Resources;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The ten best names and scores, one row each; an empty slot stays blank.
 */
public class ScoreBoardScreen extends UiScreen {

	public ScoreBoardScreen() {
		backgroundBitmap = Resources.scoreBoard;
		add(new CustomButton(Resources.menuBackOff, Resources.menuBackOn, null) {
			protected void touchAction() {
				openScreen(new MainMenuScreen());
			}
		}, Consts.DEFAULT_BACK_X, Consts.DEFAULT_BACK_Y);
	}

	public void onPaint(Graphics g) {
		super.onPaint(g);
		g.setColor(Consts.FONT_COLOR);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
		for (int i = 0; i < Consts.SCORES_COUNT; i++) {
			String name = DataManager.names[i];
			// Slots never filled, or still holding the placeholder name, are skipped; the
			// following rows keep their own positions.
			if (name == null || name.equals(Consts.NO_NAME)) {
				continue;
			}
			// Rows are spaced by slot index; for example, slot 3 sits three spacings below
			// SCOREBOARD_TOP, and the product is cut to whole pixels.
			int y = Consts.SCOREBOARD_TOP + (int) (i * Consts.SCOREBOARD_SPACING);
			g.drawString(name, Consts.SCOREBOARD_LEFT, y, Graphics.LEFT | Graphics.TOP);
			g.drawString(String.valueOf(DataManager.scores[i]), Consts.SCOREBOARD_RIGHT, y,
					Graphics.RIGHT | Graphics.TOP);
		}
	}
}
