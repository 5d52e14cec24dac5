/*
 * Passes every canvas callback to whatever screen Application.getScreen returns at that moment, so
 * switching screens needs no change here. Each handler does nothing when no screen is set. start
 * launches one background thread that keeps calling the screen's onIdle, repainting and sleeping
 * Consts.TICK ms until stop clears the loop field. The pointer and key handlers repaint after
 * passing their event on, so a handler only has to change state.
 */
package com.zaldaren.zuminja.component;

import com.zaldaren.zuminja.engine.Application;
import com.zaldaren.zuminja.engine.Consts;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.Launcher2;

/**
 * The one full-screen canvas. Paint, touches and keys go to the current screen; while started, a
 * loop calls the screen's onIdle and repaints every Consts.TICK ms.
 */
public class MainCanvas extends Canvas implements Runnable {
	/**
	 * Device key codes checked before game actions; either one closes the current screen.
	 */
	private static final int KEY_BACK = -7;
	private static final int KEY_CLEAR = -8;

	private Thread loop;

	public MainCanvas() {
		Launcher2.setCanvas(this);
	}

	public synchronized void start() {
		if (loop == null) {
			loop = new Thread(this);
			loop.start();
		}
	}

	public synchronized void stop() {
		loop = null;
	}

	public void run() {
		// stop only clears loop, so the thread ends here after its current sleep. A later start
		// sees loop as null and can make a new thread while the old one is still finishing.
		while (loop == Thread.currentThread()) {
			Screen screen = Application.getScreen();
			if (screen != null) {
				screen.onIdle();
			}
			repaint();
			Screen.sleep(Consts.TICK);
		}
	}

	protected void paint(Graphics g) {
		Screen screen = Application.getScreen();
		if (screen != null) {
			screen.onPaint(g);
		}
	}

	protected void pointerPressed(int x, int y) {
		Screen screen = Application.getScreen();
		if (screen != null) {
			screen.onPointerPressed(x, y);
			repaint();
		}
	}

	protected void pointerReleased(int x, int y) {
		Screen screen = Application.getScreen();
		if (screen != null) {
			screen.onPointerReleased(x, y);
			repaint();
		}
	}

	protected void pointerDragged(int x, int y) {
		Screen screen = Application.getScreen();
		if (screen != null) {
			screen.onPointerDragged(x, y);
			repaint();
		}
	}

	protected void keyPressed(int keyCode) {
		Screen screen = Application.getScreen();
		if (screen == null) {
			return;
		}
		if (keyCode == KEY_BACK || keyCode == KEY_CLEAR) {
			screen.onClose();
		} else if (getGameAction(keyCode) == FIRE) {
			screen.navigationClick(0, 0);
		}
		repaint();
	}

	protected void showNotify() {
		Application.activate();
	}

	protected void hideNotify() {
		// Until the game data has loaded there is no sound to stop.
		if (Application.dataManager != null) {
			Application.deactivate();
		}
	}
}
