/*
 * Runs the game's UI components inside a host that is started once before all tests. Each test
 * builds a screen, drives it through Host's touch, drag and key calls or paints it into an
 * offscreen 360x640 image, and checks counters or pixel colours. Expected colours are read from a
 * picture's top-left pixel, so a check assumes each placeholder picture is one flat colour.
 * Screens are set on the static Application, so every test works on the same shared state.
 */
package com.zaldaren.zuminja.component;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.zaldaren.zuminja.engine.Application;
import com.zaldaren.zuminja.engine.Resources;
import com.zaldaren.zuminja.engine.Utils;
import com.zaldaren.zuminja.screen.HelpScreen;
import com.zaldaren.zuminja.screen.InfoScreen;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class ComponentTest {

	@BeforeClass
	public static void launch() {
		// Waits until a screen and a data manager exist or the MIDlet is gone; every test below
		// needs Application.canvas and the screens already set up.
		Host.start();
	}

	@Test
	public void aScreenPaintsItsBackgroundThenItsFieldsInOrder() {
		UiScreen screen = new UiScreen();
		screen.backgroundBitmap = Resources.mainMenuBackground;
		screen.add(new BitmapField(Resources.yesOff), 10, 10);
		screen.add(new BitmapField(Resources.noOff), 50, 10);
		screen.add(new CustomLabelField("WWWW", 8, 0xff0000, 100), 200, 300);
		Image image = Host.paint(screen);
		// A point that no field covers must show the background picture.
		assertEquals(Host.colour(Resources.mainMenuBackground), Host.pixel(image, 300, 600));
		assertEquals(Host.colour(Resources.yesOff), Host.pixel(image, 20, 20));
		assertEquals(Host.colour(Resources.noOff), Host.pixel(image, 60, 20));
		// Text pixels have no fixed place, so a 40x10 box from the label's origin is scanned for
		// any pixel of the label's colour.
		boolean red = false;
		for (int x = 200; x < 240; x++) {
			for (int y = 300; y < 310; y++) {
				red |= Host.pixel(image, x, y) == 0xff0000;
			}
		}
		assertTrue(red);
	}

	@Test
	public void aTouchReachesAButtonThroughTheCanvas() {
		// A one-element array lets the anonymous subclass count calls, since it can only capture
		// final locals.
		final int[] fired = { 0 };
		UiScreen screen = new UiScreen();
		screen.add(new CustomButton(Resources.yesOff, Resources.yesOn, null) {
			protected void touchAction() {
				fired[0]++;
			}
		}, 100, 100);
		Application.setScreen(screen);
		// While pressed, the button paints its second picture; releasing over it fires touchAction
		// once and the first picture comes back.
		Host.press(120, 120);
		assertEquals(Host.colour(Resources.yesOn), Host.pixel(Host.paint(screen), 120, 120));
		Host.release(120, 120);
		assertEquals(1, fired[0]);
		assertEquals(Host.colour(Resources.yesOff), Host.pixel(Host.paint(screen), 120, 120));
		// A press that ends at 300,500, away from the button, fires nothing but still returns the
		// button to its released picture.
		Host.press(120, 120);
		Host.release(300, 500);
		assertEquals(1, fired[0]);
		assertEquals(Host.colour(Resources.yesOff), Host.pixel(Host.paint(screen), 120, 120));
	}

	/**
	 * The bottom of the first help picture in the box's column, between the masks.
	 */
	private static int pictureBottom(HelpScreen help) {
		Image image = Host.paint(help);
		// Scans column 100 upward from 118+404-27 to just below 118+29; the first match is the
		// lowest visible row of the picture, or -1 when none is visible.
		for (int y = 118 + 404 - 27; y > 118 + 29; y--) {
			if (Host.pixel(image, 100, y) == Host.colour(Resources.helpPic1)) {
				return y;
			}
		}
		return -1;
	}

	@Test
	public void theHelpPageScrollsWhenDraggedAndAFlingRunsOnAndStops() {
		HelpScreen help = new HelpScreen();
		Application.setScreen(help);
		int bottom = pictureBottom(help);
		// Drag steps of 10 and then 20 pixels move the content up by their sum, 30, with no lag.
		Host.press(100, 400);
		Host.drag(100, 390);
		Host.drag(100, 370);
		assertEquals(bottom - 30, pictureBottom(help));
		Host.release(100, 370);
		// The first idle after the release moves it 20 more, the size of the last drag step, so it
		// ends at bottom - 50.
		help.onIdle();
		assertEquals(bottom - 50, pictureBottom(help));
		for (int i = 0; i < 40; i++) {
			help.onIdle();
		}
		// After 40 more idles the fling has covered more than 60 in all, and one further idle
		// moves nothing, so the motion has ended.
		int stopped = pictureBottom(help);
		assertTrue(stopped < bottom - 60);
		help.onIdle();
		assertEquals(stopped, pictureBottom(help));

		// A 400-pixel downward drag, more than was scrolled, only brings the picture back to its
		// start, so scrolling stops at the top.
		Host.press(100, 200);
		Host.drag(100, 600);
		Host.release(100, 600);
		assertEquals(bottom, pictureBottom(help));
	}

	@Test
	public void theCanvasLoopRunsWhileShownAndHidingPausesTheGame() {
		final int[] idles = { 0 };
		Application.setScreen(new Screen() {
			public void onIdle() {
				idles[0]++;
			}
		});
		Application.canvas.showNotify();
		assertTrue(Application.foreground);
		Screen.sleep(400);
		// In 400 ms the loop started by showNotify must call onIdle at least five times.
		assertTrue(idles[0] >= 5);
		Application.canvas.hideNotify();
		assertFalse(Application.foreground);
		// The 100 ms wait lets a call that is already under way finish; after it, the count must
		// not change for 200 ms.
		Screen.sleep(100);
		int stopped = idles[0];
		Screen.sleep(200);
		assertEquals(stopped, idles[0]);
	}

	@Test
	public void fireReachesNavigationClickAndTheBackKeyOnClose() {
		final int[] actions = { 0 };
		Application.setScreen(new InfoScreen(Resources.popupWin) {
			public void action() {
				actions[0]++;
			}
		});
		// FIRE runs action once, key code -8 runs it once more, and UP does not run it.
		Host.key(Application.canvas.getKeyCode(Canvas.FIRE));
		assertEquals(1, actions[0]);
		Host.key(-8);
		assertEquals(2, actions[0]);
		Host.key(Application.canvas.getKeyCode(Canvas.UP));
		assertEquals(2, actions[0]);
	}

	/**
	 * Draws the bitmap centred at 20,20 in a new 40x40 image by one of the two rotation methods
	 * and returns all 1600 pixels, so two results can be compared whole.
	 */
	private static int[] turned(Bitmap bitmap, boolean square, int deg) {
		Image image = Image.createImage(40, 40);
		if (square) {
			bitmap.drawRotatedCenterSquareImage(20, 20, deg, image.getGraphics());
		} else {
			bitmap.drawRotatedCenter(image.getGraphics(), 20, 20, deg);
		}
		int[] rgb = new int[40 * 40];
		image.getRGB(rgb, 0, 40, 0, 0, 40, 40);
		return rgb;
	}

	@Test
	public void aNegativeAngleTurnsAPictureAsThatAnglePlus360Does() {
		int[] rgb = new int[20 * 20];
		// The top 200 pixels, ten rows, are red and the bottom ten rows are blue, so every turn
		// gives a different image and a turn the wrong way shows.
		for (int i = 0; i < rgb.length; i++) {
			rgb[i] = i < 200 ? 0xffff0000 : 0xff0000ff;
		}
		Bitmap bitmap = new Bitmap(Image.createRGBImage(rgb, 20, 20, true));
		assertArrayEquals(turned(bitmap, true, 270), turned(bitmap, true, -90));
		assertArrayEquals(turned(bitmap, true, 315), turned(bitmap, true, -45));
		assertArrayEquals(turned(bitmap, false, 270), turned(bitmap, false, -90));
	}

	@Test
	public void atanIsRightInEveryQuadrant() {
		// The aims cover all four quadrants and both horizontal directions; x is never zero, so
		// the slope is always defined.
		int[][] aims = { { 3, 1 }, { 1, 3 }, { -1, 3 }, { -3, -1 }, { 1, -3 }, { 2, -1 }, { 5, 0 }, { -5, 0 } };
		for (int i = 0; i < aims.length; i++) {
			double angle = Utils.atan((double) aims[i][1] / aims[i][0]);
			// The slope loses the side; adding pi for a negative x restores it, e.g. (-3,-1):
			// slope 1/3, atan about 0.322, plus pi gives about 3.464, the same direction as
			// atan2(-1,-3), about -2.820.
			if (aims[i][0] < 0) {
				angle += Math.PI;
			}
			double expected = Math.atan2(aims[i][1], aims[i][0]);
			// Comparing cos and sin rather than the angles themselves accepts results that differ
			// by a full turn.
			assertEquals(Math.cos(expected), Math.cos(angle), 1e-9);
			assertEquals(Math.sin(expected), Math.sin(angle), 1e-9);
		}
		assertEquals(Math.PI / 2, Utils.atan(Double.POSITIVE_INFINITY), 1e-9);
		assertEquals(-Math.PI / 2, Utils.atan(-1e9), 1e-6);
		// The results for slopes just below and just above 1 must differ by more than 1e-3.
		assertNotEquals(Utils.atan(0.99), Utils.atan(1.01), 1e-3);
	}
}
