/*
 * Holds the gun's position and angle, the ball in flight and the queue of upcoming ball types.
 * Game reads the muzzle point from getPoint. Each launch moves the ready ball into currentBall,
 * builds a new ready ball from nextBallType, and refills that type from nextNextBallType or
 * FlyingBall.getType.
 */
package com.zaldaren.zuminja.game;

import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.DataManager;

public class Launcher {

	FlyingBall currentBall;
	FlyingBall nextBall;
	Point launcherPoint;
	Point ballPoint;
	int angle = 90;
	/**
	 * Turns by 15 degrees and keeps the angle within 0..359; for example, turning down from 0
	 * gives 345.
	 */
	public void rotate(boolean clockwise) {
		if (clockwise) {
			angle += 15;
		} else {
			angle -= 15;
		}
		angle += 360;
		angle %= 360;
	}

	int nextBallType = -1;
	/**
	 * -1 when no second type is queued.
	 */
	int nextNextBallType = -1;
	private int level;

	public Launcher(Point launcherPoint, Track[] tracks, int tracksCount,
			int level) { // CREATE NEW
		this.launcherPoint = launcherPoint;
		this.level = level;
		this.currentBall = null;
		this.nextBall = new FlyingBall(tracks, tracksCount, level);
		this.nextBallType = FlyingBall.getType(tracks, tracksCount);
		this.ballPoint = new Point();
	}

	// LOAD
	public Launcher(Point launcherPoint, Track[] tracks, int tracksCount,
			int currentBallType, int nextBallType, int nextNextBallType,
			int level) {
		this.launcherPoint = launcherPoint;
		this.level = level;
		this.currentBall = null;
		if (nextNextBallType != -1) {
			this.nextBall = new FlyingBall(currentBallType, level);
			this.nextBallType = nextBallType;
			this.nextNextBallType = nextNextBallType;
		} else {
			this.nextBall = new FlyingBall(currentBallType, level);
			this.nextBallType = nextBallType;
			this.nextNextBallType = -1;
		}
		this.ballPoint = new Point();
	}

	public Point getPoint() {

		// Snap the angle to the 15-degree sector of the gun sprite
		int shiftedAngle = (angle + 360 - 7) % 360;
		// Angles snap to 15-degree sectors offset by 7 degrees, and the muzzle sits 11 degrees
		// into each sector. For example, angle 90 gives a shifted angle of 83, sector 5 and a
		// muzzle angle of 86.
		int subAngle = shiftedAngle % 90 / 15;
		int muzzleAngle = shiftedAngle / 90 * 90 + subAngle * 15 + 11;
		return new Point(
				(int) (launcherPoint.x + Consts.LAUNCHER_RADIUS * Math.cos(Math.toRadians(muzzleAngle))),
				(int) (launcherPoint.y - Consts.LAUNCHER_RADIUS * Math.sin(Math.toRadians(muzzleAngle))));
	}

	public FlyingBall getCurrentBall() {
		return this.currentBall;
	}

	public FlyingBall getNextBall() {
		return nextBall;
	}

	public int getNextBallType() {
		return nextBallType;
	}

	public void launch(Track[] tracks, int tracksCount) {
		DataManager.playShotSound();
		currentBall = nextBall;
		// The new ready ball takes the queued type, and the queue then refills from the saved
		// second type if one is set, or from FlyingBall.getType otherwise.
		nextBall = new FlyingBall(nextBallType, level);
		if (nextNextBallType != -1) {
			nextBallType = nextNextBallType;
			nextNextBallType = -1;
		} else {
			this.nextBallType = FlyingBall.getType(tracks, tracksCount);
		}

	}

	/**
	 * Handles inputs from -360 upward; for example, -30 becomes 330.
	 */
	public void setAngle(int angle) {

		angle += 360;
		angle %= 360;
		this.angle = angle;
	}

	/**
	 * Returns the stored Point itself, and Game moves the flying ball by changing it in place.
	 */
	public Point getBallPoint() {
		return ballPoint;
	}

	public Point getCanonPoint() {
		return launcherPoint;
	}

	public void setBallPoint(Point point) {
		this.ballPoint = new Point(point);
	}

	public void breakLaunch() {
		this.currentBall = null;
	}

	public int getAngle() {
		return angle;
	}
}
