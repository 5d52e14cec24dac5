package com.zaldaren.zuminja.component;

import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.Resources;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A box of fields stacked top to bottom, clipped to its size and scrolled by dragging. A released
 * drag runs on through onIdle, slowing to a stop.
 */
public class CustomItemBox extends Field {
	private Vector fields = new Vector();
	private int contentHeight;
	private int offset;
	private int velocity;
	private boolean pressed;
	private int lastY;

	public CustomItemBox(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void add(Field field) {
		fields.addElement(field);
		// The height is read once, when the field is added; a field that changes height later is
		// not counted again.
		contentHeight += field.getHeight();
	}

	public void add(Field[] fields) {
		for (int i = 0; i < fields.length; i++) {
			add(fields[i]);
		}
	}

	/**
	 * Moves the content by dy, kept between the top and the bottom of the content. Returns false
	 * when it stopped at either end.
	 */
	private boolean scroll(int dy) {
		offset += dy;
		// The lowest offset puts the last field at the bottom of the box, e.g. box 200 and content
		// 500 give -300; content shorter than the box gives 0, so it cannot scroll.
		int min = Math.min(0, height - contentHeight);
		if (offset > 0 || offset < min) {
			offset = Math.max(min, Math.min(0, offset));
			return false;
		}
		return true;
	}

	public void onPaint(Graphics g) {
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipWidth = g.getClipWidth();
		int clipHeight = g.getClipHeight();
		g.clipRect(left, top, width, height);
		int y = top + offset;
		for (int i = 0; i < fields.size(); i++) {
			Field field = (Field) fields.elementAt(i);
			field.left = left;
			field.top = y;
			// Fields wholly outside the box are still placed but are not painted.
			if (y + field.getHeight() > top && y < top + height) {
				field.onPaint(g);
			}
			y += field.getHeight();
		}
		// The caller's clip comes back before the masks, so they draw over the top and bottom
		// edges of the box.
		g.setClip(clipX, clipY, clipWidth, clipHeight);
		Resources.helpMaskUp.draw(g, left, top);
		Resources.helpMaskDown.draw(g, left, top + height - Consts.HELP_MASK_DOWN_HEIGHT);
	}

	public boolean touchEvent(int type, int x, int y) {
		boolean inside = x >= left && x <= left + width && y >= top && y <= top + height;
		switch (type) {
			case PRESS:
				if (!inside) {
					return false;
				}
				pressed = true;
				velocity = 0;
				lastY = y;
				break;
			case DRAG:
				if (!pressed) {
					return false;
				}
				// The last drag step is kept as the velocity that onIdle carries on after release.
				velocity = y - lastY;
				lastY = y;
				scroll(velocity);
				repaint();
				break;
			case RELEASE:
				pressed = false;
				break;
		}
		return inside;
	}

	public void onIdle() {
		if (pressed || velocity == 0) {
			return;
		}
		// Reaching either end stops the glide at once.
		if (!scroll(velocity)) {
			velocity = 0;
		}
		// Each tick keeps three quarters, e.g. 20, 15, 11, 8, 6, 4, 3, 2, 1, 0; integer division
		// always ends at 0, for negative speeds too.
		velocity = velocity * 3 / 4;
		repaint();
	}
}
