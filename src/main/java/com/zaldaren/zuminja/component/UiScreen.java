package com.zaldaren.zuminja.component;

import com.zaldaren.zuminja.engine.Application;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A screen of fields over a background bitmap. Fields paint in the order added and every field
 * gets each touch.
 */
public class UiScreen extends Screen {
	protected Bitmap backgroundBitmap;
	private Vector fields = new Vector();

	/**
	 * x and y are absolute screen positions, and the field stays on this screen for good.
	 */
	public void add(Field field, int x, int y) {
		field.left = x;
		field.top = y;
		fields.addElement(field);
	}

	public void openScreen(Screen screen) {
		Application.setScreen(screen);
	}

	public void onPaint(Graphics g) {
		if (backgroundBitmap != null) {
			backgroundBitmap.draw(g, 0, 0);
		}
		for (int i = 0; i < fields.size(); i++) {
			((Field) fields.elementAt(i)).onPaint(g);
		}
	}

	private void touch(int type, int x, int y) {
		// A copy, since an action may open another screen or add fields while this loop runs.
		Field[] all = new Field[fields.size()];
		fields.copyInto(all);
		for (int i = 0; i < all.length; i++) {
			// Every field gets every touch and the results are ignored, so overlapping fields all
			// react.
			all[i].touchEvent(type, x, y);
		}
	}

	protected void onPointerPressed(int x, int y) {
		touch(Field.PRESS, x, y);
	}

	protected void onPointerReleased(int x, int y) {
		touch(Field.RELEASE, x, y);
	}

	protected void onPointerDragged(int x, int y) {
		touch(Field.DRAG, x, y);
	}
}
