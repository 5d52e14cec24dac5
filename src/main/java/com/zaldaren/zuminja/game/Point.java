package com.zaldaren.zuminja.game;

/**
 * A screen point in pixels.
 */
public class Point {
	public int x;
	public int y;

	public Point() {
	}

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Copies the coordinates, so later changes to p leave this point as it is.
	 */
	public Point(Point p) {
		this.x = p.x;
		this.y = p.y;
	}
}
