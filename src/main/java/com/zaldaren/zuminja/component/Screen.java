package com.zaldaren.zuminja.component;

import com.zaldaren.zuminja.engine.Application;

import javax.microedition.lcdui.Graphics;

/**
 * One full-screen page of the game on the shared canvas. Every handler does nothing by default.
 */
public class Screen {

	/**
	 * An interrupt only cuts the sleep short.
	 */
	public static void sleep(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}

	public static void repaint() {
		Application.canvas.repaint();
	}

	public void onShow() {
	}

	public void onHide() {
	}

	public void onPaint(Graphics g) {
	}

	protected void onPointerPressed(int x, int y) {
	}

	protected void onPointerReleased(int x, int y) {
	}

	protected void onPointerDragged(int x, int y) {
	}

	public boolean navigationClick(int status, int time) {
		return false;
	}

	/**
	 * Returns true when the screen handled the close; the canvas ignores the result.
	 */
	public boolean onClose() {
		return false;
	}

	public void onIdle() {
	}
}
