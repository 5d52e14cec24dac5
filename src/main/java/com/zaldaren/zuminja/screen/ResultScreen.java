/*
 * Records the score first under Consts.NO_NAME and keeps the slot that DataManager.addScore
 * returns. The player then spells a name with the letter buttons and a delete button. OK writes
 * the name into that slot, saves and shows the score board, and onPaint draws the name so far over
 * the fields.
 */
package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.BitmapField;
import com.zaldaren.zuminja.component.CustomButton;
import com.zaldaren.zuminja.component.UiScreen;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.DataManager;
import com.zaldaren.zuminja.engine.Resources;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Name entry for a high score. The score takes its slot when the screen opens; OK names it, saves
 * and opens the score board.
 */
public class ResultScreen extends UiScreen {
	private int slot;
	private StringBuffer name = new StringBuffer();

	public ResultScreen(boolean win, long score) {
		backgroundBitmap = Resources.mainMenuBackground;
		// The score board skips rows named Consts.NO_NAME, so this score stays hidden until it is
		// named.
		slot = DataManager.addScore(Consts.NO_NAME, score);
		add(new BitmapField(Resources.popupEnterName), Consts.POPUP_ENTER_NAME_LEFT, Consts.POPUP_ENTER_NAME_TOP);
		for (int i = 0; i < Consts.AL_X.length; i++) {
			// Button i types the i-th capital letter; for example, i = 2 gives 'C'.
			final char letter = (char) ('A' + i);
			add(new CustomButton(Resources.alphabetOff[i], Resources.alphabetOn[i], null) {
				protected void touchAction() {
					// Letters typed beyond Consts.MAX_NAME_LENGTH are dropped.
					if (name.length() < Consts.MAX_NAME_LENGTH) {
						name.append(letter);
					}
				}
			}, Consts.AL_X[i], Consts.AL_Y[i]);
		}
		add(new CustomButton(Resources.delOff, Resources.delOn, null) {
			protected void touchAction() {
				if (name.length() > 0) {
					name.setLength(name.length() - 1);
				}
			}
		}, Consts.DEL_LEFT, Consts.DEL_TOP);
		add(new CustomButton(Resources.okOff, Resources.okOn, null) {
			protected void touchAction() {
				// An empty name is refused, so OK does nothing until at least one letter is typed.
				if (name.length() == 0) {
					return;
				}
				DataManager.setName(name.toString(), slot);
				DataManager.saveSettings();
				openScreen(new ScoreBoardScreen());
			}
		}, Consts.OK_LEFT, Consts.OK_TOP);
	}

	public void onPaint(Graphics g) {
		super.onPaint(g);
		g.setColor(Consts.FONT_COLOR);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
		g.drawString(name.toString(), Consts.NAME_LEFT, Consts.NAME_TOP, Graphics.HCENTER | Graphics.TOP);
	}
}
