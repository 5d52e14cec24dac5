package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.Host;
import com.zaldaren.zuminja.engine.Application;
import com.zaldaren.zuminja.engine.DataManager;
import com.zaldaren.zuminja.game.Ball;
import com.zaldaren.zuminja.game.Game;
import com.zaldaren.zuminja.game.Launcher;
import com.zaldaren.zuminja.game.Track;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Plays a stage on the game screen, the test driving each tick: the game is paused as in the
 * background, so its own timer ticks nothing.
 */
final class Play {

	/**
	 * The game's own timer ticks nothing while the application is not in the foreground, so only
	 * the ticks a test calls move the game.
	 */
	static GameScreen stage(int stage) {
		Application.foreground = false;
		DataManager.removeLevelData();
		GameScreen screen = new GameScreen(false, stage);
		Application.setScreen(screen);
		return screen;
	}

	static Game game() {
		// Throws ClassCastException once another screen has replaced the game, for example after a
		// lost life.
		return ((GameScreen) Application.getScreen()).game;
	}

	static void ticks(int count) {
		for (int i = 0; i < count; i++) {
			game().tick();
		}
	}

	/**
	 * Replaces the chain of track 0 with balls of these types, head first, touching, the head at
	 * distance head along the path. A non-empty chain is filled up to the 50 balls a track holds
	 * with types 3 and 4 in turn, so that no random ball joins it.
	 */
	static Track chain(double head, int[] types) {
		Track track = game().getTrack(0);
		track.getBallsVector().removeAllElements();
		for (int i = 0; i < types.length; i++) {
			track.getBallsVector().addElement(
					new Ball(head - 36 * i, types[i], -1, true, true, track.getPath(), -1, 0));
		}
		// The check i > 0 leaves an empty array with an empty track. Otherwise fillers run from
		// types.length to 49: with head 400 and two types, the balls sit at 400 and 364, then a
		// type 3 at 328 and a type 4 at 292.
		for (int i = types.length; i > 0 && i < 50; i++) {
			track.getBallsVector().addElement(
					new Ball(head - 36 * i, 3 + (i - types.length) % 2, -1, true, true, track.getPath(), -1, 0));
		}
		return track;
	}

	/**
	 * Waits until a touch's launch has finished on the game thread: the launch there sets the
	 * current ball first and moves the queue on after it, so once the current ball is set a task
	 * queued on that thread runs only after the launch.
	 */
	static void launched() {
		final Launcher launcher = game().getLauncher();
		Host.waitFor(() -> launcher.getCurrentBall() != null);
		// An AtomicBoolean, so the flag set on the game thread is seen by the waiting test thread.
		final AtomicBoolean ran = new AtomicBoolean();
		((GameScreen) Application.getScreen()).invokeLater(() -> ran.set(true));
		Host.waitFor(() -> ran.get());
	}

	/**
	 * Touches the field at x, y with the next ball set to type and lets the shot fly until it lands
	 * or leaves the screen.
	 */
	static void shoot(int type, int x, int y) {
		final Launcher launcher = game().getLauncher();
		// The next ball is typed before the touch, because the launch makes it the current ball.
		launcher.getNextBall().setType(type);
		Host.release(x, y);
		launched();
		// At most 100 ticks: a shot still flying after that is left where it is.
		for (int i = 0; i < 100 && launcher.getCurrentBall() != null; i++) {
			game().launchBallTick();
		}
	}
}
