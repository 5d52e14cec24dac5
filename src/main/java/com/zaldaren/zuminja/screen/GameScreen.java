/*
 * Runs one level of the ball game on screen. It owns the Game, a GameThread that game work is
 * posted to, and a Timer that queues a game tick on that thread every Consts.TICK ms. Pointer
 * releases queue ball launches on the same thread, and onPaint reads the game state to draw the
 * tracks, the launcher and the score area. Leaving through the menu stops the game, the timer and
 * the thread. It then either ends a finished level or saves progress and returns to the main menu.
 */
package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.component.CustomButton;
import com.zaldaren.zuminja.component.Screen;
import com.zaldaren.zuminja.component.UiScreen;
import com.zaldaren.zuminja.engine.Application;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.DataManager;
import com.zaldaren.zuminja.engine.Resources;
import com.zaldaren.zuminja.game.Ball;
import com.zaldaren.zuminja.game.Game;
import com.zaldaren.zuminja.game.GameThread;
import com.zaldaren.zuminja.game.Launcher;
import com.zaldaren.zuminja.game.Level;
import com.zaldaren.zuminja.game.PackedGame;
import com.zaldaren.zuminja.game.Path;
import com.zaldaren.zuminja.game.Point;
import com.zaldaren.zuminja.game.Track;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class GameScreen extends UiScreen {
	Game game;
	Path path;
	Bitmap onImage;
	Bitmap offImage;
	CustomButton menuBtn;
	CustomButton soundBtn;
	CustomButton fakeBtn;

	/**
	 * The timer and the touch handler do no game work themselves; they only post Runnables here,
	 * and finalize() stops it.
	 */
	GameThread mainThread;

	Timer timer;

	private long timeForDebug = 0;

	public void soundClick() {

		// A press within Consts.CLICK_TIME ms of the last accepted one is ignored. systemTime
		// starts at construction, so a press right after the screen opens is ignored as well.
		if (System.currentTimeMillis() - systemTime <= Consts.CLICK_TIME) {
			return;
		}
		systemTime = System.currentTimeMillis();
		DataManager.setSoundState(!DataManager.getSoundState());
		if (DataManager.getSoundState()) {
			// While sound is on, the button's resting picture is onImage; while sound is off, it
			// is offImage.
			soundBtn.setOffImage(onImage);
			// Music restarts only while the game is running. The stage is level / STAGES_COUNT.
			if (!game.isFinished())
				DataManager.playGameSound(game.getLevel() / Consts.STAGES_COUNT);
		} else {

			soundBtn.setOffImage(offImage);
		}
	}

	public void menuClick() {
		// The game, the tick timer and the game thread are stopped before either branch, so no
		// tick runs after leaving.
		finalize();

		if (game.isFinished()) {
			// A finished level goes to the game's end-of-level handling instead of being saved.
			game.endLevel();
		} else {

			saveGame(false);
			Application.setScreen(new MainMenuScreen());
		}
	}

	long currentTime = 0l;
	/**
	 * A value of -1 means no tick has run yet; the first tick sets startTime and resets tick to 0.
	 */
	long startTime = -1;
	long tick = 0;
	private boolean repainted = true;
	/**
	 * Time of the last accepted sound press, used by the debounce in soundClick.
	 */
	private long systemTime = System.currentTimeMillis();
	int gameIdentifier;

	public GameScreen(boolean loadLevel, final int level) {
		onImage = Resources.gameSoundOn;
		offImage = Resources.gameSoundOff;
		game = new Game(loadLevel, this, level);
		path = game.getPath();

		// The thread starts before the timer is scheduled, so the ticks that are queued have a
		// running thread.
		mainThread = new GameThread();
		mainThread.start();

		menuBtn = new CustomButton(Resources.gameMenuButtonOff,
				Resources.gameMenuButtonOn, null) {
			public void touchAction() {

				GameScreen.this.menuClick();
			}
		};

		soundBtn = new CustomButton(Resources.gameSoundOff,
				Resources.gameSoundOn, null) {
			public void touchAction() {

				GameScreen.this.soundClick();
			}
		};

		// The button's first picture follows the stored sound state.
		if (DataManager.getSoundState())

			soundBtn.setOffImage(onImage);

		add(soundBtn, Consts.GAME_SOUND_BUTTON_X, Consts.GAME_SOUND_BUTTON_Y);
		add(menuBtn, Consts.GAME_MENU_BUTTON_X, Consts.GAME_MENU_BUTTON_Y);

		// game tick every 40 ms, run on the game thread
		timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run() {

				// The timer thread only queues the tick; game.tick() runs on mainThread.
				mainThread.invokeLater(new Runnable() {
					public void run() {

						// While the application is in the background, ticks are dropped, not
						// delayed.
						if (!Application.foreground)
							return;

						if (startTime == -1) {
							startTime = System.currentTimeMillis();
							tick = 0;
						}

						game.tick();

						tick++;
						currentTime = System.currentTimeMillis();
						// Repainting is skipped while more work is queued, so a backlog of ticks
						// or launches is processed before the next frame.
						if (!mainThread.hasWaitingEvents()) {

							Screen.repaint();
						}
						// Once the game reports stopped, the timer is cancelled so no more ticks
						// are queued; any exception from cancel is ignored.
						if (game.isStopped())
							try {

								timer.cancel();
							} catch (Exception ex) {
							}
					}

				});

			}
		}, Consts.TICK, Consts.TICK);
		// The background comes from the level data for the current level, and music starts for its
		// stage. For example, with STAGES_COUNT 5, level 7 plays stage 1.
		backgroundBitmap = DataManager.getLevelWithBackgroundAt(
				game.getLevel()).getBackground();
		DataManager.playGameSound(game.getLevel() / Consts.STAGES_COUNT);

	}

	/**
	 * Drawing order decides what overlaps. Each track draws its portal, the balls in the death
	 * zone, the bridge over them, its other balls, then its pipe. After all tracks come the gun,
	 * the launcher balls, the open gun, any explosion and the text.
	 */
	public void onPaint(Graphics g) {
		super.onPaint(g);

		g.setColor(0xFFFFFF);

		Bitmap ballBitmap = null;

		for (int i = 0; i < game.getTracksCount(); ++i) {
			Track track = game.getTrack(i);

			Level thisLevel = DataManager.getLevelWithBackgroundAt(
					game.getLevel()).getLevel(i);

			// A portal state of -1 means no portal; otherwise that portal frame is centered on the
			// track's last point.
			if (track.getPortalState() != -1) {
				Bitmap portal = Resources.getPortalEnd(track.getPortalState());
				portal.draw(g, (track.getLastPoint().x) - portal.getWidth() / 2,
						(track.getLastPoint().y) - portal.getHeight() / 2);
			}

			/**
			 * Draw balls before death region
			 */

			for (int j = 0; j < track.getBallsCount()
					&& (track.getBallsCount() > 1 || !(track.finishSpeed >= 0)); ++j) {

				// The loop condition hides a track's only remaining ball once its finishSpeed is
				// zero or more; with two or more balls, all of them are drawn.
				Ball b = track.getBall(j);
				if (b.isVisible()) {
					if (thisLevel.isInDeathZone(b.getCurrentX())) {
						ballBitmap = b.getBallImage();

						if (ballBitmap != null) {
							ballBitmap.draw(g, b.getCX() - ballBitmap.getWidth()
									/ 2, b.getCY() - ballBitmap.getHeight() / 2);

							if (b.getBonus() != -1 && b.getState() == -1) {
								// The overlay applies only to balls with a bonus and state -1. Its
								// frames run backwards, and each frame is held for two bonus
								// ticks. With 4 frames and bonusTick 5, (5 / 2) % 4 = 2, which
								// selects frame 4 - 1 - 2 = 1.
								ballBitmap = Resources.bonus[b.getBonus()][Consts.BONUS_FRAMES_COUNT[b
										.getBonus()]
										- 1
										- (b.getBonusTick() / 2)
										% Consts.BONUS_FRAMES_COUNT[b
												.getBonus()]];
								ballBitmap
										.draw(g, b.getCX()
												- ballBitmap.getWidth() / 2, b
												.getCY()
												- ballBitmap.getHeight() / 2);
							}
						}
					}
				}
			}

			/**
			 * Draw bridge
			 */

			if (track.getBridgeIndex() != -1) {
				// The bridge is drawn after the death-zone balls so it covers them, and before the
				// other balls so they pass over it.
				Bitmap bridge = Resources.bridges[track.getBridgeIndex()];
				bridge.draw(g, track.getBridgePoint().x,
						track.getBridgePoint().y);
			}

			/**
			 * Draw balls after death region
			 */

			for (int j = 0; j < track.getBallsCount()
					&& (track.getBallsCount() > 1 || !(track.finishSpeed >= 0)); ++j) {

				Ball b = track.getBall(j);
				if (b.isVisible()) {
					if (!thisLevel.isInDeathZone(b.getCurrentX())) {
						ballBitmap = b.getBallImage();

						if (ballBitmap != null) {
							ballBitmap.draw(g, b.getCX() - ballBitmap.getWidth()
									/ 2, b.getCY() - ballBitmap.getHeight() / 2);

							if (b.getBonus() != -1 && b.getState() == -1) {
								ballBitmap = Resources.bonus[b.getBonus()][Consts.BONUS_FRAMES_COUNT[b
										.getBonus()]
										- 1
										- (b.getBonusTick() / 2)
										% Consts.BONUS_FRAMES_COUNT[b
												.getBonus()]];
								ballBitmap
										.draw(g, b.getCX()
												- ballBitmap.getWidth() / 2, b
												.getCY()
												- ballBitmap.getHeight() / 2);
							}
						}
					}
				}
			}
			// Each track's pipe is drawn last, over all of that track's balls.
			Bitmap pipeBmp = Resources.pipes[track.getPipeIndex()];
			pipeBmp.draw(g, track.getPipePoint().x, track.getPipePoint().y);
		}

		Launcher launcher = game.getLauncher();
		/**
		 * Draw launcher
		 */

		int lAngle = (launcher.getAngle() + 353) % 360;

		// lAngle is the launcher angle minus 7 degrees, modulo 360. Its quadrant gives the
		// rotation, (lAngle / 90) * 90, and its offset within the quadrant picks one of six gun
		// sprites, 5 - offset / 15. An angle of 100 gives lAngle 93, rotation 90 and gun 5; an
		// angle of 50 gives lAngle 43, rotation 0 and gun 3.
		int gun = 5 - ((lAngle % 90) / 15);
		Resources.getGun(gun).drawRotatedCenterWithFix(g, launcher.getCanonPoint().x,
				launcher.getCanonPoint().y, (lAngle / 90) * 90);

		Ball b = launcher.getCurrentBall();
		if (b != null) {
			ballBitmap = Resources.getFlyingBallImage(b.getType());

			// This is the squared distance from the flying ball to the launcher point. The ball is
			// drawn only once it is more than about 3 pixels away, that is, when the squared
			// distance is above 10.
			int dist = (launcher.getBallPoint().x - launcher.getPoint().x)
					* (launcher.getBallPoint().x - launcher.getPoint().x)
					+ (launcher.getBallPoint().y - launcher.getPoint().y)
					* (launcher.getBallPoint().y - launcher.getPoint().y);
			if (dist > 10) {
				ballBitmap.draw(g, launcher.getBallPoint().x
						- ballBitmap.getWidth() / 2, launcher.getBallPoint().y
						- ballBitmap.getHeight() / 2);
			}
		}
		// The loaded ball is drawn at the launcher point, between the closed gun image and the
		// open gun image drawn over it.
		b = launcher.getNextBall();

		ballBitmap = Resources.getBallImage(b.getType());
		ballBitmap.draw(g, launcher.getPoint().x - ballBitmap.getWidth() / 2,
				launcher.getPoint().y - ballBitmap.getHeight() / 2);

		Resources.getOpenGun(gun).drawRotatedCenterWithFix(g, launcher.getCanonPoint().x,
				launcher.getCanonPoint().y, (lAngle / 90) * 90);

		// A frame of -1 means no explosion is playing.
		if (game.getGunExplodeFrame() != -1) {
			Resources.gunExplode[game.getGunExplodeFrame()].drawRotatedCenter(
					g, launcher.getPoint().x, launcher.getPoint().y,
					(lAngle / 90) * 90);
		}

		// The queued ball type that follows is shown in the separate next-ball slot.
		Bitmap bmp = Resources.getBallImage(launcher.getNextBallType());
		bmp.draw(g, Consts.NEXT_BALL_LEFT - bmp.getWidth() / 2, Consts.NEXT_BALL_TOP - bmp.getHeight() / 2);

		/** **** Print text to the screen ****** */

		String score = String.valueOf(game.getScore());

		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, 16));
		g.drawString(score, Consts.SCORE_LEFT, Consts.SCORE_TOP, Graphics.HCENTER | Graphics.TOP);

		Bitmap x2 = Resources.x2Bonus;

		// Each bonus icon shows while its tick counter is non-zero.
		if (game.getX2Tick() != 0) {
			x2.draw(g, Consts.X2_X, Consts.X2_Y);
		}

		Bitmap slow = Resources.pauseBonus;

		if (game.getSlowTick() != 0) {
			slow.draw(g, Consts.PAUSE_X, Consts.PAUSE_Y);
		}
		// The lives count blinks with the lives tick: it is shown while tick % 10 is 0 to 4 and
		// hidden while it is 5 to 9.
		if ((game.getLifesLeftTick() % 10) < 5) {
			g.setFont(Font
					.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, 8));
			g.drawString("" + game.getLifesCount(), Consts.LIFES_LEFT, Consts.LIFES_TOP, Graphics.HCENTER
					| Graphics.TOP);
		}

		g.setColor(0xFFFFFF);
	}

	protected void onPointerReleased(final int x, final int y) {

		// These bounds repeat the add() positions of the menu and sound buttons. Releases on them
		// go to the buttons and do not fire a ball.
		if (x >= Consts.GAME_MENU_BUTTON_X && x <= Consts.GAME_MENU_BUTTON_X + menuBtn.getWidth()
				&& y >= Consts.GAME_MENU_BUTTON_Y && y <= Consts.GAME_MENU_BUTTON_Y + menuBtn.getHeight()
				|| x >= Consts.GAME_SOUND_BUTTON_X && x <= Consts.GAME_SOUND_BUTTON_X + soundBtn.getWidth()
				&& y >= Consts.GAME_SOUND_BUTTON_Y && y <= Consts.GAME_SOUND_BUTTON_Y + soundBtn.getHeight()) {
			super.onPointerReleased(x, y);
			return;
		}
		// The launch is queued on the game thread instead of running on the input thread, so it
		// takes its place among the queued ticks.
		mainThread.invokeLater(new Runnable() {
			public void run() {
				game.launchBall(new Point(x, y));
			}
		});

		super.onPointerReleased(x, y);
	}

	/**
	 * Flattens every track's balls into parallel arrays in track order. ballsCount gives each
	 * track's slice length for restoring.
	 */
	public void saveGame(boolean continueGame) {
		boolean[] endedLevels = game.getEndedLevels();
		int tracksCount = game.getTracksCount();
		int[] ballsLeft = new int[tracksCount];
		int[] ballsCount = new int[tracksCount];

		int ballCnt = 0;
		for (int i = 0; i < tracksCount; ++i) {
			ballsLeft[i] = game.getTrack(i).getBallsLeft();
			ballsCount[i] = game.getTrack(i).getBallsCount();
			ballCnt += ballsCount[i];
		}
		double[] x = new double[ballCnt];

		int[] type = new int[ballCnt];
		int[] backupState = new int[ballCnt];
		boolean[] visible = new boolean[ballCnt];
		boolean[] movable = new boolean[ballCnt];

		int[] bonus = new int[ballCnt];
		int[] bonusTick = new int[ballCnt];

		// add is the start of the current track's slice. With 3 balls on track 0 and 2 on track 1,
		// ballCnt is 5 and track 1 fills indexes 3 and 4.
		int add = 0;
		for (int i = 0; i < tracksCount; ++i) {
			for (int j = 0; j < game.getTrack(i).getBallsCount(); ++j) {
				type[add + j] = game.getTrack(i).getBall(j).getType();
				x[add + j] = game.getTrack(i).getBall(j).getCurrentX();
				backupState[add + j] = game.getTrack(i).getBall(j).getState();
				visible[add + j] = game.getTrack(i).getBall(j).isVisible();
				movable[add + j] = game.getTrack(i).getBall(j).isMovable();

				bonus[add + j] = game.getTrack(i).getBall(j).getBonus();
				bonusTick[add + j] = game.getTrack(i).getBall(j).getBonusTick();

			}
			add += game.getTrack(i).getBallsCount();
		}

		Ball nextBall = game.getLauncher().getNextBall();
		Ball currentBall = game.getLauncher().getCurrentBall();

		int currBallType = -1, nextBallType = -1, nextNextBallType = -1;

		// With a ball in flight, the saved types are that ball, the loaded ball and the queued
		// type. With no ball in flight, the loaded ball is saved as current and the queued type as
		// next, which leaves nextNextBallType at -1.
		if (currentBall != null) {
			currBallType = currentBall.getType();
			nextBallType = nextBall.getType();
			nextNextBallType = game.getLauncher().getNextBallType();
		} else {
			currBallType = nextBall.getType();
			nextBallType = game.getLauncher().getNextBallType();
		}

		PackedGame pg = new PackedGame(x, type, backupState, visible, movable,
				tracksCount, ballsLeft, ballsCount, currBallType,
				nextBallType, nextNextBallType, game.getScore(),
				game.getLevel(), endedLevels, game.getDeep(), bonus, bonusTick,
				game.getBonusAddTick(), game.getSlowTick(), game.getX2Tick(),
				game.getLifesCount(), continueGame);
		// The packed state, including the continueGame flag, is handed to DataManager for storage.
		DataManager.saveLevel(pg);
	}

	public void finalize() {
		// Exceptions are ignored; if an earlier step throws, the later stops are skipped.
		try {
			game.finalize();
			timer.cancel();
			mainThread.finish();
		} catch (Exception ex) {

		}
	}

	/**
	 * Lets other code queue work on the game thread alongside the ticks and launches.
	 */
	public void invokeLater(Runnable action) {
		mainThread.invokeLater(action);
	}

}
