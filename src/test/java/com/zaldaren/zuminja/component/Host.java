package com.zaldaren.zuminja.component;

import com.zaldaren.zuminja.engine.Application;

import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet from its JAD in MicroEmulator's headless host, in this JVM, the way a device
 * launches it: behind the licence wrapper, which stays in force. Touches go in through the game's
 * canvas.
 */
public final class Host {

	public interface Condition {
		boolean holds();
	}

	public static Application start() {
		return start("target/zuminja.jad");
	}

	public static Application start(String jad) {
		// The 360 by 640 screen is the same size paint uses, so test coordinates are screen
		// coordinates.
		Headless.main(new String[] { "--usesystemclassloader", "--resizableDevice", "360", "640",
				"--propertiesjad", jad, Application.class.getName() });
		waitFor(new Condition() {
			public boolean holds() {
				// Also ends the wait if the MIDlet is gone, so a launch that quits does not end in
				// a timeout.
				return destroyed() || Application.getScreen() != null && Application.dataManager != null;
			}
		});
		return Application.getInstance();
	}

	public static boolean destroyed() {
		return !(MIDletBridge.getCurrentMIDlet() instanceof Application);
	}

	public static void waitFor(Condition condition) {
		// Waits ten seconds at most, polling every 20 ms.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.holds()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Screen.sleep(20);
		}
	}

	public static void press(int x, int y) {
		Application.canvas.pointerPressed(x, y);
	}

	public static void release(int x, int y) {
		Application.canvas.pointerReleased(x, y);
	}

	public static void drag(int x, int y) {
		Application.canvas.pointerDragged(x, y);
	}

	public static void touch(int x, int y) {
		press(x, y);
		release(x, y);
	}

	public static void key(int keyCode) {
		Application.canvas.keyPressed(keyCode);
	}

	/**
	 * The screen as the canvas paints it.
	 */
	public static Image paint(Screen screen) {
		Image image = Image.createImage(360, 640);
		screen.onPaint(image.getGraphics());
		return image;
	}

	public static int pixel(Image image, int x, int y) {
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		// Alpha is dropped, so colours compare as 0xRRGGBB.
		return rgb[0] & 0xffffff;
	}

	/**
	 * The flat colour of a placeholder picture.
	 */
	public static int colour(Bitmap bitmap) {
		// Reads the top-left pixel only, which is enough because a placeholder is one colour.
		return pixel(bitmap.getImage(), 0, 0);
	}
}
