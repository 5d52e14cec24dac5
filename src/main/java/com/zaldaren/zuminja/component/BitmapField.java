package com.zaldaren.zuminja.component;

import javax.microedition.lcdui.Graphics;

/**
 * Draws one bitmap, after an optional gap of spacing pixels above it.
 */
public class BitmapField extends Field {
	private Bitmap bitmap;
	private int spacing;

	public BitmapField(Bitmap bitmap) {
		this(bitmap, 0);
	}

	public BitmapField(Bitmap bitmap, int spacing) {
		this.bitmap = bitmap;
		this.spacing = spacing;
		width = bitmap.getWidth();
		// The gap counts in the height, so a stack of fields leaves spacing pixels above the
		// bitmap.
		height = bitmap.getHeight() + spacing;
	}

	public void onPaint(Graphics g) {
		bitmap.draw(g, left, top + spacing);
	}
}
