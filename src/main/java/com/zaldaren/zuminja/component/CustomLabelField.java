package com.zaldaren.zuminja.component;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * One line of text in a MIDP font of the given size constant, e.g. 8 is Font.SIZE_SMALL.
 */
public class CustomLabelField extends Field {
	private String text;
	private Font font;
	private int color;

	/**
	 * size is a MIDP Font size constant; the height is the font's line height, and the width is
	 * taken as given, not measured.
	 */
	public CustomLabelField(String text, int size, int color, int width) {
		this.text = text;
		this.color = color;
		this.width = width;
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, size);
		height = font.getHeight();
	}

	public void onPaint(Graphics g) {
		g.setColor(color);
		g.setFont(font);
		g.drawString(text, left, top, Graphics.LEFT | Graphics.TOP);
	}
}
