/*
 * Runs one chain of balls along one path of a level. A track is set up either fresh from level
 * data or from a saved PackedGame, using levelIndex to pick its slice. Each frame, tick picks a
 * speed, pushes the back part of the chain, and spawns new balls behind the tail. It then closes
 * gaps, pulls same-colour gap ends together and calls deleteBalls for runs of three or more.
 * deleteBalls scores through game and may fire bonuses back into game. Ball 0 is the front ball,
 * and balls at negative positions are queued behind the start.
 */
package com.zaldaren.zuminja.game;

import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.DataManager;
import com.zaldaren.zuminja.engine.Utils;

import java.util.Vector;

public class Track
{
	private Game game;
	/**
	 * Combo multiplier for scoring. It starts at 1 and rises by one after each removed run.
	 */
	private int deep;
	/**
	 * Spawning continues while this is positive, and each match subtracts its points from it.
	 */
	private int ballsLeft;
	private int ballsTotal;
	private Point pipePoint;
	private int pipeIndex;
	private Point bridgePoint;
	private int bridgeIndex;
	private int level;
	/**
	 * Stays -1 until the chain first reaches the end. After that it holds the growing finish
	 * speed.
	 */
	public double finishSpeed = -1;
	private Path path;
	private Vector ballsVector;
	private int levelIndex;
	/**
	 * Counts 0 to 7 once the end is reached, then drops to -1 and stays there.
	 */
	private int portalState = 0;
	private boolean variable;
	
	public Path getPath()
	{
		return path;
	}
	
	public Vector getBallsVector()
	{
		return ballsVector;
	}
	
	public int getPipeIndex()
	{
		return pipeIndex;
	}
	
	public Point getPipePoint()
	{
		return pipePoint;
	}
	
	public Track(Game game, int level, int levelIndex, boolean loadGame)
	{
		this.game = game;
		this.levelIndex = levelIndex;
		this.level = level;
		if(loadGame)
			loadGame();
		else
			newGame(level);
	}

	public Ball getBall(int number)
	{
		return (Ball) ballsVector.elementAt(number);
	}

	public int getBallsCount()
	{
		return ballsVector.size();
	}
	
	public int getBallsLeft()
	{
		return ballsLeft;
	}

	/**
	 * A run grows outward from number while neighbours share its type, are at most 36 units apart
	 * and are in state -1. The starting ball's own state is not checked.
	 */
	public void deleteBalls(int number)
	{
		int left = number;
		int right = number;
		int type = getBall(number).getType();
		
		for(int i = number - 1; i >= 0; i--)
		{
			if(getBall(i).getType() != type || (Math.abs(getBall(i).getCurrentX() - getBall(i + 1).getCurrentX()) > 36.0) 
				|| (getBall(i).getState() != -1))
				break;
			left = i;
		}
		
		for(int i = number + 1; i < getBallsCount(); i++)
		{
			if(getBall(i).getType() != type || (Math.abs(getBall(i).getCurrentX() - getBall(i - 1).getCurrentX()) > 36.0) || (getBall(i).getState() != -1))
				break;
			right = i;
		}
		// Only runs of three or more are removed. Setting state 0 starts their removal, which
		// finishes in tick via nextState.
		int length = right - left + 1;
		if(length >= 3)
		{
			for(int i = left; i <= right; i++)
			{
				getBall(i).setState(0);
				if(getBall(i).getBonus() != -1)
				{
					switch(getBall(i).getBonus())
					{
						// Bonus 0 slows the chain, 1 blasts around this ball's point, and 2
						// doubles scoring. The bonus is then cleared so it fires once.
						case 0: game.setSlowTick(Consts.SLOW_LIFE); break;
						case 1: game.destroyBalls(Ball.getPoint(path, getBall(i).getCurrentX())); break;
						case 2: game.setX2Tick(Consts.X2_LIFE); break;
					}
					getBall(i).setBonus(-1);
					getBall(i).setBonusTick(0);
				}
			}
			int modifier = 1;
			if(game.getX2Tick() != 0)
				modifier = 2;
			// Points are length*deep*2 - 3, doubled while x2 is active. For example, three balls
			// at deep 1 give 3; at deep 2 they give 9, or 18 with x2. The same amount comes off
			// ballsLeft, clamped at 0.
			game.setScore(game.getScore() + modifier*(length*deep*2 - 3));
			ballsLeft -= modifier*(length*deep*2 - 3);
			ballsLeft = Math.max(0, ballsLeft);
			deep++;
			DataManager.playDestroySound();
		}
	}
	
	public int getPortalState()
	{
		return portalState;
	}
	
	public void tick()
	{
		if(ballsVector.size() == 0)
			return;
		double speed = 0.0d;
		double lastX = -999.0d;
		// Scanning from the tail down leaves lastX at the frontmost ball in state -1. It stays
		// -999 when no ball is in that state.
		for(int i = getBallsCount() - 1; i >= 0; i--)
		{
			if(getBall(i).getState() == -1)
			{
				lastX = getBall(i).getCurrentX();
			}
		}
		double length = path.getLength();
		// The front ball is still in the first 20% of the path, so the chain rolls in at start
		// speed. Otherwise the level speed applies, reduced while slow is active.
		if(!(lastX > length*0.2) && lastX != -999.0d)
		{
			speed = Consts.START_BALL_SPEED;
		}
		else
		{
			speed = Consts.SPEED_TOUCH[level];
			if(game.getSlowTick() != 0)
			{
				if(speed >= Consts.SLOW_1)
					speed -= Consts.SLOW_1;
				else
					speed -= Consts.SLOW_0;
			}
		}
		// The front ball reached the hole, or the game already ended. From then on nothing more
		// spawns, queued balls are dropped, and the chain speeds up by FINISH_BALL_SPEED_STEP
		// every tick.
		if(lastX > path.getLength() - Consts.BALL_RADIUS || game.isFinished())
		{
			if(!game.isFinished())
				DataManager.playHoleSound();
			if(portalState + 1 == 8)
				portalState = -1;
			else if(portalState != -1)
				portalState++;
			ballsLeft = 0;
			// Everything from the first negative-position ball onward is still queued, so it is
			// cut off.
			int last = ballsVector.size();
			for(int i = 0; i < ballsVector.size(); i++)
			{
				if(getBall(i).getCurrentX() < 0)
				{
					last = i;
					break;
				}
			}
			while(last < ballsVector.size())
				ballsVector.removeElementAt(last);
			if(finishSpeed == -1)
			{
				speed = Consts.FINISH_BALL_SPEED;
				finishSpeed = speed;
			}
			else
			{
				speed = finishSpeed + Consts.FINISH_BALL_SPEED_STEP;
				finishSpeed = speed;
			}
			game.finish();
		}
		int lastBall = 0;
		double diffX = speed;
		// lastBall becomes the highest index whose gap to the ball ahead exceeds 36. If there is
		// no such gap, it stays 0 and diffX keeps the last spacing checked, or speed for a single
		// ball.
		for(int j = ballsVector.size() - 1; j > 0; j--)
		{
			Ball ball2 = getBall(j - 1);
			Ball ball1 = getBall(j);
			diffX = ball2.getCurrentX() - ball1.getCurrentX();
			if(diffX > 36.0)
			{
				lastBall = j;
				break;
			}
		}
		// Only the part behind the last gap is pushed, and the step is capped by diffX. Balls
		// ahead of that gap stand still.
		for(int i = ballsVector.size() - 1; i >= lastBall; i--)
		{
			getBall(i).move(path, Math.min(speed, diffX));
		}
		// The push may just have closed that gap. A same-type meeting then checks for a run.
		if(lastBall < ballsVector.size() && lastBall > 0)
		{
			diffX = getBall(lastBall - 1).getCurrentX() - getBall(lastBall).getCurrentX();
			if(diffX <= 36.0 && getBall(lastBall).getType() == getBall(lastBall - 1).getType())
				deleteBalls(lastBall);
		}
		for(int i = 0; i < ballsVector.size(); i++)
		{
			if(!getBall(i).isMovable())
				ballsVector.removeElementAt(i--);
			// At most one ball is appended per loop pass. It is placed 36 units behind the current
			// tail, or at 0 when the track is empty.
			if(ballsLeft > 0 && Consts.MAX_BALL_COUNT > ballsVector.size())
			{
				Ball newBall;
				if(ballsVector.size() == 0)
				{
					newBall = new Ball(0.0d, level/Consts.STAGES_COUNT);
				}
				else
				{
					newBall = new Ball(getBall(ballsVector.size() - 1).getCurrentX() - 36.0, level/Consts.STAGES_COUNT);
				}
				ballsVector.addElement(newBall);
			}
		}
		
		for(int j = ballsVector.size() - 1; j > 0; j--)
		{
			Ball ball2 = getBall(j - 1);
			Ball ball1 = getBall(j);
			double diff = ball2.getCurrentX() - ball1.getCurrentX();
			double diff2;
			if(j > 1)
				diff2 = getBall(j - 2).getCurrentX() - getBall(j - 1).getCurrentX();
			else
				diff2 = 0;
			// Overlapping pairs are fixed by moving the front ball forward by at most 12 per tick;
			// a spacing of 30 moves it 6. If that closes a wider gap ahead, a run check follows.
			if(diff < 36.0)
			{
				ball2.setCurrentX(ball2.getCurrentX() + Math.min(12.0, 36.0 - diff), path);
				if(diff2 > 36.0 && getBall(j - 2).getCurrentX() - getBall(j - 1).getCurrentX() <= 36.0)
					deleteBalls(j - 1);
			}
		}

		for(int j = 1; j < ballsVector.size(); j++)
		{
			Ball ball2 = getBall(j - 1);
			Ball ball1 = getBall(j);
			double diff = ball2.getCurrentX() - ball1.getCurrentX();
			// Same type on both sides of a gap draws the front segment back toward the tail. fst
			// is the next gap further ahead, or -1, and only balls between it and j-1 move.
			if(diff > 36.0 && ball2.getType() == ball1.getType())
			{
				int fst = -1;
				for(int k = j - 2; k >= 0; k--)
				{
					if(getBall(k).getCurrentX() - getBall(k + 1).getCurrentX() > 36.0)
					{
						fst = k;
						break;
					}
				}
				// Working backward lets each ball use its neighbour's updated position, so the
				// segment slides as a block. A 50-unit gap moves each ball back 14, and no ball
				// moves more than 16 per tick.
				for(int k = j - 1; k > fst; k--)
				{
					getBall(k).setCurrentX(getBall(k).getCurrentX() - Math.min(16.0, getBall(k).getCurrentX() - getBall(k + 1).getCurrentX() - 36.0), path);
				}
				diff = ball2.getCurrentX() - ball1.getCurrentX();
				if(diff <= 36.0)
					deleteBalls(j);
			}
		}
		
		// nextState returning true means the ball is finished, so it is removed. The index steps
		// back so that no ball is skipped.
		for(int j = 0; j < ballsVector.size(); j++)
		{
			if(getBall(j).nextState())
			{
				ballsVector.removeElementAt(j--);
			}
		}
		if(ballsVector.size() == 0)
		{
			game.endLevel(levelIndex);
		}
		// With no balls left to spawn, queued balls at negative positions are discarded.
		if(ballsLeft <= 0)
		{
			for(int i = 0; i < getBallsCount(); i++)
			{
				if(getBall(i).getCurrentX() < 0)
				{
					ballsVector.removeElementAt(i--);
				}
			}
		}
		for(int j = 0; j < ballsVector.size(); j++)
		{
			getBall(j).nextTick();
		}
	}

	public void newGame(int level)
	{
		// The clamp changes only this parameter. The level field read by tick keeps the value from
		// the constructor.
		if(level >= 20)
			level = 19;
		Level thisLevel = DataManager.getLevelWithBackgroundAt(level).getLevel(levelIndex);
		pipeIndex = thisLevel.getPipeIndex();
		pipePoint = thisLevel.getPipePoint();
		bridgeIndex = thisLevel.getBridgeIndex();
		bridgePoint = thisLevel.getBridgePoint();
		ballsTotal = thisLevel.getBallsTotal();
		ballsLeft = ballsTotal;
		ballsVector = new Vector(ballsTotal);
		// Start balls sit at 0, -2R, -4R and so on, so all but the first wait behind the start.
		int startCount = Math.min(Consts.MAX_BALL_COUNT, ballsLeft);
		for(int i = 0; i < startCount; i++)
		{
			ballsVector.addElement(new Ball(-2*i*Consts.BALL_RADIUS, level/Consts.STAGES_COUNT));
		}
		deep = 1;
		path = thisLevel.getPath();
	}

	/**
	 * Falls back to a new game when no save exists or it cannot be read; a negative saved level
	 * means restart that level fresh.
	 */
	public void loadGame()
	{
		// loadLevel returning null or a negative level means there is no ball state to restore.
		PackedGame pg = DataManager.loadLevel();
		if(pg == null) {
			newGame(0);
			return;
		}
		if(pg.level < 0) {
			// A saved level of -3 restarts level 3.
			newGame(-pg.level);
			return;
		}
		// Level data comes from the level field, not pg.level.
		Level thisLevel = DataManager.getLevelWithBackgroundAt(level).getLevel(levelIndex);
		pipeIndex = thisLevel.getPipeIndex();
		pipePoint = thisLevel.getPipePoint();
		bridgeIndex = thisLevel.getBridgeIndex();
		bridgePoint = thisLevel.getBridgePoint();
		ballsTotal = thisLevel.getBallsTotal();
		ballsLeft = pg.ballsLeft[levelIndex];
		
		ballsVector = new Vector(pg.ballsCount[levelIndex]);
		int startCount = pg.ballsCount[levelIndex];
		path = thisLevel.getPath();
		deep = pg.deep[levelIndex];
		int tempBallCount = 0;
		// The flat ball arrays hold earlier tracks first. With ballsCount {5,3} and levelIndex 1,
		// the offset is 5 and indices 5 to 7 are read.
		for(int i = 0; i < levelIndex; i++)
			tempBallCount += pg.ballsCount[i];
		for(int i = 0; i < startCount; i++)
		{
			Ball ball = new Ball(pg.coords[tempBallCount + i], pg.types[tempBallCount + i], pg.states[tempBallCount + i], pg.visible[tempBallCount + i], pg.movable[tempBallCount + i], path, pg.bonus[tempBallCount + i], pg.bonusTick[tempBallCount + i]);
			ballsVector.addElement(ball);
		}
	}
	
	public Point getLastPoint()
	{
		// Last whole distance on the path, length - 1.
		return Ball.getPoint(path, path.length - 1);
	}
	
	public void setDeep(int i)
	{
		deep = i;
	}
	
	public int getDeep()
	{
		return deep;
	}
	
	public int getBridgeIndex()
	{
		return bridgeIndex;
	}
	
	public Point getBridgePoint()
	{
		return bridgePoint;
	}
	
	public void addBonus(int bonus)
	{
		// Randomly skip; the fewer balls on the track, the likelier the skip
		if((Utils.nextInt(50)*3)/2 > ballsVector.size())
			return;
		// Only balls already on the path (position 0 or more) can receive the bonus. maxBall is
		// the last of them, because higher indices sit further back.
		int maxBall = -1;
		for(int i = 0; i < ballsVector.size(); i++)
		{
			if(getBall(i).getCurrentX() >= 0.0d)
				maxBall = i;
		}
		if(maxBall == -1)
			return;
		int ballNumber = Utils.nextInt(maxBall + 1);
		Ball ball = getBall(ballNumber);
		// If the chosen ball already has a bonus or is not in state -1, nothing is placed and
		// there is no retry.
		if(ball.getBonus() == -1 && ball.getState() == -1)
		{
			ball.setBonus(bonus);
			ball.setBonusTick(Consts.BONUS_LIFE);
		}
	}
	
	public void destroyBalls(Point point)
	{
		if(point == null)
			return;
		for(int i = 0; i < ballsVector.size(); i++)
		{
			Point ballPoint = Ball.getPoint(path, getBall(i).getCurrentX());
			if(ballPoint == null)
				continue;
		
			double distance = Math.sqrt(Utils.sqr(point.x - ballPoint.x) + Utils.sqr(point.y - ballPoint.y));
			// Every ball within 72 units of the point starts removal. This path neither scores nor
			// changes deep.
			if(distance <= 72.0)
				getBall(i).setState(0);
		}
	}
}
