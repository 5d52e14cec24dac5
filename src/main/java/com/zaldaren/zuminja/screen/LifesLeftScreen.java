/*
 * Shows how many lives remain: a background, the count drawn as a centred row of digit bitmaps,
 * and a second image chosen by the count. The constructor picks the digit bitmaps and sums their
 * widths once, so painting only walks the cached array. The back button opens a new GameScreen.
 */
package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.component.CustomButton;
import com.zaldaren.zuminja.component.UiScreen;
import com.zaldaren.zuminja.engine.Application;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.Resources;

import javax.microedition.lcdui.Graphics;

public class LifesLeftScreen extends UiScreen {

	Bitmap lives;
	Bitmap numbers[];
	int length;
	private int livesLeft;
	private int preferredWidth;
	private CustomButton backButton;
	
	/**
	 * Always starts a fresh GameScreen with the arguments true and 0.
	 */
	private void back() {
		Application.setScreen(new GameScreen(true, 0));
	}

	public LifesLeftScreen(int livesLeft) {
		// Exactly one life shows life1; any other count, zero included, shows life0.
		if(livesLeft == 1) lives = Resources.life1;
		else lives = Resources.life0;
		backgroundBitmap = Resources.livesLeft;
		this.livesLeft = livesLeft;
		String str = String.valueOf(livesLeft);
		numbers = new Bitmap[str.length()];
		length = str.length();
		int width = 0;
		for(int i = 0; i < str.length(); i++){
			// Each decimal digit indexes the font table by its offset from '0', so a count of 12
			// takes font[1] and then font[2].
			numbers[i] = Resources.font[str.charAt(i)-'0'];
			width += numbers[i].getWidth();
		}
		preferredWidth = width;	
		backButton = new CustomButton(Resources.menuBackOff, Resources.menuBackOn, null){
			@Override
			public void touchAction(){
				back();
			}
		};
		add(backButton, Consts.LEFT_BACK_X, Consts.LEFT_BACK_Y);
	}
	
	public void onPaint(Graphics g) {
		super.onPaint(g);

		int x = 0;
		for(int i = 0; i < length; i++){
			// The left edge centres the whole row: on a 240-wide display with digits 10 and 12
			// wide, the row starts at (240-22)/2 = 109.
			numbers[i].draw(g, (Consts.DISPLAY_WIDTH-preferredWidth)/2+x, Consts.LIVES_LEFT_NUMBER_TOP);
			x += numbers[i].getWidth();
		}
		
		lives.draw(g, (Consts.DISPLAY_WIDTH-lives.getWidth())/2, Consts.LIVES_LEFT_TOP);
		
	}

}
