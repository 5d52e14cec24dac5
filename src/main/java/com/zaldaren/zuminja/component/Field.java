package com.zaldaren.zuminja.component;

import javax.microedition.lcdui.Graphics;

/**
 * A rectangle of a screen that paints itself and takes touches. Touch types: RELEASE 1, PRESS 2,
 * DRAG 3.
 */
public class Field {
	public static final int RELEASE = 1;
	public static final int PRESS = 2;
	public static final int DRAG = 3;

	/**
	 * left and top are set by the container, in UiScreen.add or CustomItemBox.onPaint.
	 */
	protected int left;
	protected int top;
	protected int width;
	protected int height;
	protected boolean show_coords = false;

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void onPaint(Graphics g) {
	}

	/**
	 * Returns true when the touch falls on this field.
	 */
	public boolean touchEvent(int type, int x, int y) {
		return false;
	}

	/**
	 * Any field repaints the whole canvas, not only its own rectangle.
	 */
	public void repaint() {
		Screen.repaint();
	}

	public void onIdle() {
	}
}
