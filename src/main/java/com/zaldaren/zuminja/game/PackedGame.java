/*
 * Holds a flat snapshot of a game so it can be written out and restored. Per-ball values from all
 * tracks sit in shared arrays, one track after another, and per-track values sit in arrays indexed
 * by track. The remaining fields are single values for the whole game. savePackedGame and
 * loadPackedGame walk the fields in the same fixed sequence, so the two must always change
 * together.
 */
package com.zaldaren.zuminja.game;

import com.zaldaren.zuminja.engine.AppSettings;

public class PackedGame
{
	/**
	 * Path positions of every ball on every track, stored track after track. Track.loadGame finds
	 * one track's slice by summing ballsCount of the tracks before it. types, states, visible,
	 * movable, bonus and bonusTick use the same flat indexing.
	 */
	public double[] coords;
	public int[] types;
	public int[] states;
	public boolean[] visible;
	public boolean[] movable;
	public int tracksCount;
	/**
	 * Indexed by track index: balls still to come and the number of balls stored in the flat
	 * arrays; deep below is indexed the same way.
	 */
	public int[] ballsLeft;
	public int[] ballsCount;
	public int currentBallType;
	public int nextBallType;
	public int nextNextBallType;
	public long score;
	/**
	 * A negative value makes Track.loadGame start level -level afresh instead of restoring balls.
	 */
	public int level;
	public boolean[] endedLevels;
	public int[] deep;
	public int[] bonus;
	public int[] bonusTick;
	public int bonusAddTick;
	public int slowTick;
	public int x2Tick;
	public int lifesLeft;
	public boolean continueGame;
		
	public PackedGame(double[] coords, int[] types, int[] states, boolean[] visible, boolean[] movable, int tracksCount, int[] ballsLeft, 
						int[] ballsCount, int currentBallType, int nextBallType, int nextNextBallType, long score, int level, boolean[] endedLevels,
						int[] deep, int[] bonus, int[] bonusTick, int bonusAddTick, int slowTick, int x2Tick, int lifesLeft, boolean continueGame)
	{
		this.deep = deep;
		this.coords = coords;
		this.types = types;
		this.ballsLeft = ballsLeft;
		this.ballsCount = ballsCount;
		this.currentBallType = currentBallType;
		this.nextBallType = nextBallType;
		this.level = level;
		this.score = score;
		this.states = states;
		this.visible = visible;
		this.movable = movable;
		this.tracksCount = tracksCount;
		this.nextNextBallType = nextNextBallType;
		this.endedLevels = endedLevels;
		this.bonus = bonus;
		this.bonusTick = bonusTick;
		this.bonusAddTick = bonusAddTick;
		this.slowTick = slowTick;
		this.x2Tick = x2Tick;
		this.lifesLeft = lifesLeft;
		this.continueGame = continueGame;
	}
	
	public PackedGame()
	{
	}

	/**
	 * Each array goes out as its length followed by its elements, so loadPackedGame can size the
	 * array before reading it. Every array must be non-null here, since reading .length on null
	 * throws a NullPointerException.
	 */
	public void savePackedGame(AppSettings appSettings)
	{
		appSettings.writeInt(coords.length);
	    appSettings.writeDoubleArray(coords, coords.length);		
	    appSettings.writeInt(types.length);
	    appSettings.writeIntArray(types, types.length);
	    appSettings.writeInt(states.length);
	    appSettings.writeIntArray(states, states.length);
	    appSettings.writeInt(visible.length);
	    appSettings.writeBooleanArray(visible, visible.length);
	    appSettings.writeInt(movable.length);
	    appSettings.writeBooleanArray(movable, movable.length);
	    appSettings.writeInt(tracksCount);
	    appSettings.writeInt(ballsLeft.length);
	    appSettings.writeIntArray(ballsLeft, ballsLeft.length);
	    appSettings.writeInt(ballsCount.length);
	    appSettings.writeIntArray(ballsCount, ballsCount.length);
	    appSettings.writeInt(currentBallType);
	    appSettings.writeInt(nextBallType);
	    appSettings.writeInt(nextNextBallType);
	    appSettings.writeLong(score);
	    appSettings.writeInt(level);
	    appSettings.writeInt(endedLevels.length);
	    appSettings.writeBooleanArray(endedLevels, endedLevels.length);
	    appSettings.writeInt(deep.length);
	    appSettings.writeIntArray(deep, deep.length);
	    appSettings.writeInt(bonus.length);
	    appSettings.writeIntArray(bonus, bonus.length);
	    appSettings.writeInt(bonusTick.length);
	    appSettings.writeIntArray(bonusTick, bonusTick.length);
	    appSettings.writeInt(bonusAddTick);
	    appSettings.writeInt(slowTick);
	    appSettings.writeInt(x2Tick);
	    appSettings.writeInt(lifesLeft);
	    appSettings.writeBoolean(continueGame);
	}

	/**
	 * Values come back by position alone, in exactly the order savePackedGame wrote them. Adding,
	 * dropping or reordering a field in one method but not the other shifts every later value.
	 */
	public void loadPackedGame(AppSettings appSettings)
	{
		
		// c is reused as the length prefix read just before each array.
		int c = appSettings.readInt(0);
		coords = appSettings.readDoubleArray(c);
		c = appSettings.readInt(0);
		types = appSettings.readIntArray(c);
		c = appSettings.readInt(0);
		states = appSettings.readIntArray(c);
		c = appSettings.readInt(0);
		visible = appSettings.readBooleanArray(c);
		c = appSettings.readInt(0);
		movable = appSettings.readBooleanArray(c);
		tracksCount = appSettings.readInt(0);
		c = appSettings.readInt(0);
		ballsLeft = appSettings.readIntArray(c);
		c = appSettings.readInt(0);
		ballsCount = appSettings.readIntArray(c);
		currentBallType = appSettings.readInt(0);
		nextBallType = appSettings.readInt(0);
		nextNextBallType = appSettings.readInt(0);
		score = appSettings.readLong(0);
		level = appSettings.readInt(0);
		c = appSettings.readInt(0);
		endedLevels = appSettings.readBooleanArray(c);
		c = appSettings.readInt(0);
		deep = appSettings.readIntArray(c);
		c = appSettings.readInt(0);
		bonus = appSettings.readIntArray(c);
		c = appSettings.readInt(0);
		bonusTick = appSettings.readIntArray(c);
		bonusAddTick = appSettings.readInt(0);
		slowTick = appSettings.readInt(0);
		x2Tick = appSettings.readInt(0);
		lifesLeft = appSettings.readInt(0);
		continueGame = appSettings.readBoolean(false);
	}
}
