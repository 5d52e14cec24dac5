/*
 * Entry point run by the device: the constructor builds the full-screen canvas, and startApp sets
 * things up once, showing the canvas, reading the screen size, showing a loading screen while
 * resources and saved data load, then opening the first screen. The current screen sits in a
 * static field that setScreen swaps, calling onHide on the old one before onShow on the new.
 * activate and deactivate pair sound and canvas start and stop with the foreground flag, and quit
 * saves settings through destroyApp before telling the host the MIDlet is finished.
 */
package com.zaldaren.zuminja.engine;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.component.MainCanvas;
import com.zaldaren.zuminja.component.Screen;
import com.zaldaren.zuminja.screen.DialogScreen;
import com.zaldaren.zuminja.screen.GameScreen;
import com.zaldaren.zuminja.screen.LoadingScreen;
import com.zaldaren.zuminja.screen.MainMenuScreen;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.Launcher2;

public class Application extends MIDlet {
	public static MainCanvas canvas;
	private static Application instance;

	public static Application getInstance() {
		return instance;
	}

	public Application() {
		Launcher2.launch(this);
		instance = this;
		canvas = new MainCanvas();
		canvas.setFullScreenMode(true);
		time = 0;
	}

	public static int screenWidth, screenHeight;

	public static DataManager dataManager;

	public static boolean foreground = false;

	public static int time;

	public void startApp() {
		// The host calls startApp again when it resumes the paused MIDlet; the game is already set
		// up.
		if (dataManager != null) {
			return;
		}
		canvas.setFullScreenMode(true);
		canvas.start();

		Display.getDisplay(this).setCurrent(canvas);
		Screen.sleep(50);

		screenWidth = canvas.getWidth();
		screenHeight = canvas.getHeight();
		// Width is always made the larger side: a canvas reporting 360 by 640 gives screenWidth
		// 640 and screenHeight 360.
		if (screenHeight>screenWidth){
			screenWidth = canvas.getHeight();
			screenHeight = canvas.getWidth();
		}
		Bitmap bg = new Bitmap("/img/360x640/menu/Splash.jpg");
		setScreen(new LoadingScreen(bg));
		new Resources();
		dataManager = new DataManager();

		// The dialog appears only on launches 3, 5, 10 and 20 while isRated is false; launch 4, or
		// any launch once rated, goes straight to the main menu.
		if (!DataManager.isRated
				&& (DataManager.launchNumber == 3
				|| DataManager.launchNumber == 5
				|| DataManager.launchNumber == 10
				|| DataManager.launchNumber == 20)) {
			setScreen(new DialogScreen(bg));
		} else {
			setScreen(new MainMenuScreen());
		}
		foreground = true;
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {

		// Settings are saved before sound and canvas stop, so the save runs while the app is still
		// fully set up.
		DataManager.saveSettings();
		DataManager.stopSound();
		canvas.stop();
	}

	public static Screen screen;
	
	private static Command quitCommand;

	/**
	 * Either the old or the new screen may be null; each hook is skipped for a null side.
	 */
	public static void setScreen(Screen scr) {

		if (screen != null) {
			screen.onHide();
		}

		screen = scr;

		if (screen != null) {
			screen.onShow();
		}
	}

	public static Screen getScreen() {
		return screen;
	}

	public static void activate() {
		if (screen instanceof MainMenuScreen) {
			DataManager.playMenuSound();
		}
		if (screen instanceof GameScreen) {
			DataManager.playGameSound(-1);
		}
		foreground = true;
		canvas.start();
	}

	public static void deactivate() {
		DataManager.stopSound();
		foreground = false;
		canvas.stop();
	}

	public static void quit() {
		instance.destroyApp(true);
		instance.notifyDestroyed();
	}
}
