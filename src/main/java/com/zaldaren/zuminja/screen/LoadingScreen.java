/*
 * Paints a fixed background bitmap at the origin, then lets the base screen draw its own content
 * over it.
 */
package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.component.UiScreen;

import javax.microedition.lcdui.Graphics;

public class LoadingScreen extends UiScreen {
	
	private Bitmap mainBg;
	
	public LoadingScreen(Bitmap bg) {
		mainBg = bg;
	}

	public void onPaint(Graphics g) {
		mainBg.draw(g, 0, 0);
		super.onPaint(g);
	}

}
