/*
 * Runs one level of the game: it builds a Launcher and one Track per part of the chosen level,
 * either fresh or from a PackedGame read through DataManager, then advances them once per tick().
 * Each tick moves the ball in flight, drops a random bonus on a track every Consts.BONUS_ADD
 * ticks, counts down the timers and ends the level once no track holds balls. Shots are posted
 * through gameScreen.invokeLater, and launchBallTick later inserts the flying ball into the chain
 * it touches. endLevel chooses between winning, losing a life and game over, and switches the
 * application screen to match.
 */
package com.zaldaren.zuminja.game;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.engine.Application;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.DataManager;
import com.zaldaren.zuminja.engine.Resources;
import com.zaldaren.zuminja.engine.Utils;
import com.zaldaren.zuminja.screen.GameScreen;
import com.zaldaren.zuminja.screen.InfoScreen;
import com.zaldaren.zuminja.screen.LifesLeftScreen;
import com.zaldaren.zuminja.screen.ResultScreen;
import com.zaldaren.zuminja.screen.ScoreBoardScreen;

import java.util.Timer;

public class Game {

	/**
	 * One flag per track, set by endLevel(int); the level ends only when every flag is set.
	 */
	private boolean[] endedLevels;
	private Track[] tracks;
	private int tracksCount;

	/**
	 * Ticks since the current shot left the muzzle; -1 while no ball is in flight.
	 */
	private int launchedBallTick = -1;

	private int animationTick = -1;

	private int launcherIdentifier;

	private GameScreen gameScreen;

	private Timer timer;

	private int level;

	/**
	 * Countdown for the life-gained blink, started at Consts.LIFE_BLINK by setScore and lowered by
	 * one each tick until it reaches zero.
	 */
	private int lifesLeftTick;

	private long score;

	private int lifesCount;

	/**
	 * Ticks since the last bonus was placed; tick() resets it to zero on reaching
	 * Consts.BONUS_ADD.
	 */
	private int addBonusTick;

	private double finishSpeed = -1;

	/**
	 * The single ball in flight, or null when there is none; launchBall(Point) will not fire while
	 * it is set.
	 */
	private Ball launchedBall = null;

	Launcher launcher;

	private boolean isFinished;

	private boolean isStopped;

	/**
	 * Frame of the gun firing animation: -1 when idle, 0 right after a shot, then advanced by
	 * tick().
	 */
	private int gunExplodeFrame = -1;

	/**
	 * This countdown and slowTick below are lowered by one per tick while nonzero, and loadGame
	 * restores both from the save.
	 */
	private int x2Tick;

	private int slowTick;

	private Path path;

	/**
	 * Index of the chain ball that the last shot landed next to, set in launchBallTick and
	 * returned as text by getNumber.
	 */
	int number;

	/**
	 * Direction of the current shot in radians, counterclockwise from the positive x axis with y
	 * pointing up, as set by launchBall(Point).
	 */
	public double atan;

	public Path getPath() {
		return path;
	}

	public Track getTrack(int i) {
		return tracks[i];
	}

	public int getTracksCount() {
		return tracksCount;
	}

	public int getBonusAddTick() {
		return addBonusTick;
	}

	public int getLifesCount() {
		return lifesCount;
	}

	public Game(boolean isLoadGame, GameScreen gameScreen, int counter) {
		this.gameScreen = gameScreen;
		if (isLoadGame) {
			loadGame();
		} else {
			newGame(counter);
		}
	}

	/**
	 * Starts a level without resuming its tracks. Score and lives carry over from a saved game
	 * when one exists; otherwise the score is zero and lives start at Consts.START_LIVES_COUNT.
	 */
	private void newGame(int toLevel) {
		score = 0;
		PackedGame saved = DataManager.loadLevel();
		if (saved != null) {
			score = saved.score;
			lifesCount = saved.lifesLeft;
		} else {
			lifesCount = Consts.START_LIVES_COUNT;
		}

		Level thisLevel = null;
		// Clamps to the last level, so a larger index replays that level.
		if (toLevel >= DataManager.getLevelWithBackgroundCount()) {
			level = DataManager.getLevelWithBackgroundCount() - 1;
		} else {
			level = toLevel;
		}
		// Each part of the level gets its own Track. The launcher is placed at the first part's
		// launcher point and is given level / Consts.STAGES_COUNT.
		tracksCount = DataManager.getLevelWithBackgroundAt(level)
				.getLevelCount();
		tracks = new Track[tracksCount];

		for (int j = 0; j < tracksCount; j++) {
			tracks[j] = new Track(this, level, j, false);
		}
		isFinished = false;
		isStopped = false;
		endedLevels = new boolean[tracksCount];
		thisLevel = DataManager.getLevelWithBackgroundAt(level).getLevel(0);
		launcher = new Launcher(thisLevel.getLauncherPoint(), tracks,
				tracksCount, level / Consts.STAGES_COUNT);

		addBonusTick = 0;
	}

	/**
	 * Resumes a saved game. With no save it starts at level 0, and a save flagged to continue
	 * starts a level through newGame instead of restoring the tracks.
	 */
	private void loadGame() {

		PackedGame saved = DataManager.loadLevel();
		if (saved == null) {
			newGame(0);
			return;
		}
		if (saved.continueGame) {
			// The stored level is negated back; endLevel negates level just before it calls
			// saveGame(true).
			newGame(-saved.level);
			return;
		}
		if (saved.level >= DataManager.getLevelWithBackgroundCount()) {
			level = DataManager.getLevelWithBackgroundCount() - 1;
		} else {
			level = saved.level;
		}

		tracksCount = DataManager.getLevelWithBackgroundAt(level)
				.getLevelCount();
		tracks = new Track[tracksCount];

		for (int j = 0; j < tracksCount; j++) {
			tracks[j] = new Track(this, level, j, true);
		}
		isFinished = false;
		isStopped = false;
		// Per-track end flags, score, timers and lives come straight from the save, and the
		// launcher gets back its three queued ball types.
		endedLevels = saved.endedLevels;
		score = saved.score;
		addBonusTick = saved.bonusAddTick;
		x2Tick = saved.x2Tick;
		slowTick = saved.slowTick;
		lifesCount = saved.lifesLeft;
		Level thisLevel = DataManager.getLevelWithBackgroundAt(level).getLevel(
				0);

		this.launcher = new Launcher(thisLevel.getLauncherPoint(), this.tracks,
				this.tracksCount, saved.currentBallType,
				saved.nextBallType, saved.nextNextBallType, level / Consts.STAGES_COUNT);

	}

	public boolean[] getEndedLevels() {
		return endedLevels;
	}

	public void finalize() {
		try {
			timer.cancel();
		} catch (Exception e) {

		}
	}

	/**
	 * The flying ball moves before the tracks tick. The ready ball's type is checked against the
	 * tracks after they tick.
	 */
	public void tick() {
		launchBallTick();
		addBonusTick++;

		if (addBonusTick == Consts.BONUS_ADD) {
			int track = Utils.nextInt(tracksCount);
			int bonus = Utils.nextInt(Consts.BONUS_COUNT);
			// Bonus types 0 and 2 become type 1 one time in four, so type 1 comes up more often
			// than a uniform draw alone would give.
			if (bonus == 0 || bonus == 2) {
				if (Utils.nextInt(4) == 0) {
					bonus = 1;
				}
			}
			tracks[track].addBonus(bonus);
			addBonusTick = 0;
		}
		if (lifesLeftTick > 0) {
			lifesLeftTick--;
		}
		// Gun explode frame
		if (gunExplodeFrame != -1) {
			// Frames run from 0 to Resources.GUN_IMAGES_COUNT - 1, and after the last one the
			// animation goes back to idle.
			if (gunExplodeFrame + 1 == Resources.GUN_IMAGES_COUNT) {
				gunExplodeFrame = -1;
			} else {
				gunExplodeFrame++;
			}
		}

		for (int i = 0; i < tracksCount; i++) {
			tracks[i].tick();
		}
		if (x2Tick != 0) {
			x2Tick--;
		}
		if (slowTick != 0) {
			slowTick--;
		}
		launcher.getNextBall().changeType(tracks, tracksCount);
		// Any track that still holds balls keeps the level running; endLevel runs only when all
		// tracks are empty.
		for (int i = 0; i < tracksCount; i++) {
			if (tracks[i].getBallsCount() > 0) {
				return;
			}
		}
		endLevel();
	}

	/**
	 * Marks one track as done. The level ends only after every track has been marked, in any
	 * order, and marking the same track twice changes nothing.
	 */
	public void endLevel(int number) {

		this.endedLevels[number] = true;
		for (int i = 0; i < tracksCount; i++) {
			if (!endedLevels[i]) {
				return;
			}
		}

		endLevel();
	}

	/**
	 * Runs at most once per Game, because isStopped is set on the first call and stays set. A game
	 * not marked finished counts as a win of this level; a finished one costs a life.
	 */
	public void endLevel() {
		if (isStopped) {
			return;
		}
		isStopped = true;
		if (!isFinished) {
			DataManager.endLevel(level);
			// The level is advanced and then stored negated, so the save written next sees the
			// negative of the next level; for example, finishing level 4 leaves level at -5.
			level++;

			level = -level;
			// Failures while saving or shutting down the screen are ignored, so the next screen is
			// still shown.
			try {
				gameScreen.saveGame(true);
				gameScreen.finalize();
			} catch (Exception e) {

			}
			// -20 means the level with index 19 was just won. The win-game popup is shown,
			// followed by the results screen for a high score or the score board otherwise.
			if (level == -20) {
				Application.setScreen(new InfoScreen(Resources.popupWinGame) {
					@Override
					public void action() {
						if (DataManager.isHighScore(Game.this.score)) {
							Application.setScreen(new ResultScreen(true, Game.this.score));
						} else {
							Application.setScreen(new ScoreBoardScreen());
						}
					}
				});
				DataManager.playWinSound();
			} else {
				Bitmap popupWin;
				// Every fifth won level has its own popup. For example, winning index 9 leaves
				// level at -10, and (10 - 1) / 5 selects Resources.popup[1].
				if (-level % 5 == 0) {
					popupWin = Resources.popup[(-level - 1) / 5];
				} else {
					popupWin = Resources.popupWin;
				}
				Application.setScreen(new InfoScreen(popupWin) {// You won!
					@Override
					public void action() {
						Application.setScreen(new GameScreen(true, 0));
					}

				});
				DataManager.playWinSound();
			}
		} else {
			// lifesCount counts spare lives, so the game is over only when it drops below zero;
			// the saved level data is then removed.
			lifesCount--;
			if (lifesCount == -1) {
				DataManager.removeLevelData();
				try {
					gameScreen.finalize();
				} catch (Exception e) {

				}
				Application.setScreen(new InfoScreen(Resources.popupLoose) {
					// You lost!
					@Override
					public void action() {
						if (DataManager.isHighScore(Game.this.score)) {
							Application
									.setScreen(new ResultScreen(false, Game.this.score));
						} else {
							Application.setScreen(new ScoreBoardScreen());
						}

					}

				});
				DataManager.playPopupSound();
			} else {
				// The level is negated without being advanced, so the save points back at the same
				// level.
				level = -level;
				try {
					gameScreen.saveGame(true);
					gameScreen.finalize();
				} catch (Exception e) {

				}
				Application.setScreen(new LifesLeftScreen(lifesCount));
				DataManager.playLeftPopupSound();

			}
		}
	}

	public boolean isFinished() {
		return isFinished;
	}

	public Launcher getLauncher() {
		return launcher;
	}

	public String getNumber() {
		return String.valueOf(number);
	}

	public int[] getDeep() {
		int[] deep = new int[tracksCount];
		for (int i = 0; i < tracksCount; i++) {
			deep[i] = tracks[i].getDeep();
		}
		return deep;
	}

	public int getLifesLeftTick() {
		return lifesLeftTick;
	}

	/**
	 * Fires along the launcher's current angle by aiming at a point 100 pixels from the muzzle in
	 * that direction. The y offset is negated because screen y grows downward.
	 */
	public void launchBall() {

		int x = launcher.getPoint().x;
		int y = launcher.getPoint().y;
		int angle = launcher.getAngle();

		x += 100 * Math.cos(Math.toRadians(angle));
		y += -100 * Math.sin(Math.toRadians(angle));
		launchBall(new Point(x, y));
	}

	/**
	 * Moves the flying ball one step. Once the ball is within two ball radii of a chain ball, it
	 * is inserted into that chain; if it leaves the display, the shot is dropped without an
	 * insertion.
	 */
	public void launchBallTick() {
		if (launchedBall == null) {
			return;
		}

		boolean direction = false;
		// This updates the launcher's own ball point in place, since getBallPoint returns its
		// stored Point.
		Point tempPoint = launcher.getBallPoint();
		if (tempPoint.x < 0 || tempPoint.x > Consts.DISPLAY_WIDTH || tempPoint.y < 0
				|| tempPoint.y > Consts.DISPLAY_HEIGHT) {
			try {
				launchedBall = null;
				launcher.breakLaunch();
				launchedBallTick = -1;
				return;
			} catch (Exception e) {
			}
		}

		double cosX = Math.cos(atan);
		double sinY = Math.sin(atan);
		launcher.setAngle(Utils.round(Math.toDegrees(atan)));
		double speedX = Consts.LAUNCHED_BALL_SPEED * cosX;
		double speedY = -Consts.LAUNCHED_BALL_SPEED * sinY;

		launchedBallTick++;
		// Each tick the position is recomputed from the muzzle as start + speed * ticks rather
		// than added to, so rounding errors do not build up.
		tempPoint.x = (int) (launcher.getPoint().x + speedX * launchedBallTick);
		tempPoint.y = (int) (launcher.getPoint().y + speedY * launchedBallTick);

		double minDX = Consts.INFINITY;
		int number = -1;
		int track = -1;

		// Searches every track for the nearest chain ball with state -1 that can take an
		// insertion.
		for (int t = 0; t < tracksCount; t++) {
			Level thisLevel = DataManager.getLevelWithBackgroundAt(level)
					.getLevel(t);

			for (int i = 0; i < tracks[t].getBallsCount(); i++) {
				Point currentPoint = Ball.getPoint(tracks[t].getPath(),
						tracks[t].getBall(i).getCurrentX());
				if (currentPoint != null) {
					if (tracks[t].getBall(i).getState() == -1) {
						double distance = Math.sqrt((currentPoint.x - tempPoint.x)
								* (currentPoint.x - tempPoint.x) +
								(currentPoint.y - tempPoint.y)
										* (currentPoint.y - tempPoint.y));
						if (distance < minDX) {
							double distanceLeft, distanceRight;

							Point currentPointRight = Ball.getPoint(
									tracks[t].getPath(), tracks[t].getBall(i)
											.getCurrentX() + Consts.BALL_RADIUS);
							// A side that lies off the path gets 9999.9, so the other side is
							// taken as nearer.
							distanceRight = 9999.9;
							if (currentPointRight != null) {
								distanceRight = Math
										.sqrt((currentPointRight.x - tempPoint.x)
												* (currentPointRight.x - tempPoint.x) +
												(currentPointRight.y - tempPoint.y)
												* (currentPointRight.y - tempPoint.y));
							}

							Point currentPointLeft = Ball.getPoint(
									tracks[t].getPath(), tracks[t].getBall(i)
											.getCurrentX() - Consts.BALL_RADIUS);
							distanceLeft = 9999.9;
							if (currentPointLeft != null) {
								distanceLeft = Math
										.sqrt((currentPointLeft.x - tempPoint.x)
												* (currentPointLeft.x - tempPoint.x) +
												(currentPointLeft.y - tempPoint.y)
												* (currentPointLeft.y - tempPoint.y));
							}
							// Skip balls whose nearer insertion side lies in a death zone
							if (distanceLeft < distanceRight
									&& thisLevel.isInDeathZone(tracks[t]
											.getBall(i).getCurrentX() - Consts.BALL_RADIUS)) {
							} else if (distanceRight < distanceLeft
									&& thisLevel.isInDeathZone(tracks[t]
											.getBall(i).getCurrentX() + Consts.BALL_RADIUS)) {
							} else if (distanceLeft == distanceRight
									&& thisLevel.isInDeathZone(tracks[t]
											.getBall(i).getCurrentX() + Consts.BALL_RADIUS)
									&& thisLevel.isInDeathZone(tracks[t]
											.getBall(i).getCurrentX() - Consts.BALL_RADIUS)) {
							} else {

								// Recorded only when the nearer side lies outside every death
								// zone, or, on a tie, when at least one side does.
								number = i;
								minDX = distance;
								track = t;
							}
						}
					}
				}
			}

		}
		// Two radii is touching distance between ball centres; any farther and the ball keeps
		// flying.
		if (minDX <= 2 * Consts.BALL_RADIUS) {
			this.number = number;

			int dir;

			Point currentPointRight = Ball.getPoint(tracks[track].getPath(),
					tracks[track].getBall(number).getCurrentX() + Consts.BALL_RADIUS);
			double distanceRight = 9999.9;
			if (currentPointRight != null) {
				distanceRight = Math
						.sqrt((currentPointRight.x - tempPoint.x)
								* (currentPointRight.x - tempPoint.x) +
								(currentPointRight.y - tempPoint.y)
								* (currentPointRight.y - tempPoint.y));
			}

			Point currentPointLeft = Ball.getPoint(tracks[track].getPath(),
					tracks[track].getBall(number).getCurrentX() - Consts.BALL_RADIUS);
			double distanceLeft = 9999.9;
			if (currentPointLeft != null) {
				distanceLeft = Math
						.sqrt((currentPointLeft.x - tempPoint.x)
								* (currentPointLeft.x - tempPoint.x) +
								(currentPointLeft.y - tempPoint.y)
								* (currentPointLeft.y - tempPoint.y));
			}

			// On a tie the ball goes to the right side, at currentX + BALL_RADIUS.
			if (distanceLeft < distanceRight)
				dir = -1;
			else
				dir = 1;

			if (dir == 1) {
				direction = true;
				launchedBall.setCurrentX(tracks[track].getBall(number)
						.getCurrentX() + Consts.BALL_RADIUS, tracks[track].getPath());
			} else {
				direction = false;
				launchedBall.setCurrentX(tracks[track].getBall(number)
						.getCurrentX() - Consts.BALL_RADIUS, tracks[track].getPath());
			}

			// A ball placed ahead, at currentX + radius, goes before the hit ball in the vector,
			// and one placed behind goes after it; hitting index 3 inserts at 3 or 4. Type 7 takes
			// on the hit ball's type, and deleteBalls is given the inserted ball's index.
			if (direction) {
				if (launchedBall.getType() == 7)
					launchedBall.setType(tracks[track].getBall(number)
							.getType());
				tracks[track].getBallsVector()
						.insertElementAt(launchedBall, number);
				tracks[track].setDeep(1);
				tracks[track].deleteBalls(number);
			} else {
				if (launchedBall.getType() == 7)
					launchedBall.setType(tracks[track].getBall(number)
							.getType());
				tracks[track].getBallsVector().insertElementAt(launchedBall,
						number + 1);
				tracks[track].setDeep(1);
				tracks[track].deleteBalls(number + 1);
			}
			// Clears the shot so that the next one can be fired.
			try {
				launchedBall = null;
				launcher.breakLaunch();
				launchedBallTick = -1;
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Posts the shot to gameScreen's queue instead of firing at once. The posted task ignores it
	 * while a ball is in flight or the game has finished or stopped.
	 */
	public void launchBall(final Point clickPoint) {
		gameScreen.invokeLater(new Runnable() {
			public void run() {
				if (launchedBall != null) {
					return;
				}
				if (isFinished() || isStopped()) {
					return;
				}
				launchedBall = launcher.getNextBall();
				launchedBallTick = 0;
				gunExplodeFrame = 0;
				int diffX = clickPoint.x - launcher.getPoint().x;
				int diffY = -clickPoint.y + launcher.getPoint().y;
				// diffY is negated so that up on the screen is positive. The ratio alone cannot
				// tell left from right, because (-dx, -dy) gives the same value as (dx, dy), so
				// for diffX < 0 the angle is turned by π.
				double tan = (double) diffY / diffX;
				double tempAtan = Utils.atan(tan);
				if (diffX < 0) {
					tempAtan = Math.PI + tempAtan;
				}

				atan = tempAtan;
				// The ball starts at the muzzle, and launch shifts the launcher's queue so the
				// fired ball becomes its current ball.
				launcher.setBallPoint(launcher.getPoint());

				launcher.launch(tracks, tracksCount);
			}
		});
	}

	public int getLaunchIdentifier() {
		return launcherIdentifier;
	}

	public boolean isStopped() {
		return isStopped;
	}

	public long getScore() {
		return score;
	}

	/**
	 * Each multiple of Consts.SCORE_STEP passed between the old score and s grants a life, capped
	 * at 99, and restarts the blink. With a step of 1000, going from 950 to 2100 passes 1000 and
	 * 2000 and grants two. An s lower than or equal to the score grants nothing.
	 */
	public void setScore(long s) {
		for (long i = score + 1; i <= s; i++) {
			if (i % Consts.SCORE_STEP == 0) {
				if (lifesCount < 99) {
					lifesCount++;
				}
				this.lifesLeftTick = Consts.LIFE_BLINK;
			}
		}
		this.score = s;
	}

	public int getLevel() {
		return level;
	}

	/**
	 * After this, endLevel treats the level as lost and takes a life, and launchBall accepts no
	 * new shot.
	 */
	public void finish() {
		isFinished = true;
	}

	public int getGunExplodeFrame() {
		return gunExplodeFrame;
	}

	public int getX2Tick() {
		return x2Tick;
	}

	public void setX2Tick(int tick) {
		x2Tick = tick;
	}

	public int getSlowTick() {
		return slowTick;
	}

	public void setSlowTick(int slowTick) {
		this.slowTick = slowTick;
	}

	public void destroyBalls(Point point) {
		for (int i = 0; i < tracksCount; i++) {
			tracks[i].destroyBalls(point);
		}
	}
}
