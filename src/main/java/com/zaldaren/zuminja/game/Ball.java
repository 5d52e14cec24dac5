/*
 * Models one ball as a distance currentX along a Path, which getPoint turns into a screen point
 * cached in cx, cy. An explosion counter runs from 0 to 7, and rendering shows frame state/2. A
 * bonus can expire through nextTick. A ball stays hidden until it passes distance 0 and stops for
 * good once it runs past the path's end.
 */
package com.zaldaren.zuminja.game;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.Resources;
import com.zaldaren.zuminja.engine.Utils;

public class Ball {
	
	int state;//state of explosion 
	int type;//ID of the ball
	
	double currentX;//current position on the path

	int cx;
	int cy;//current point on the path
	
	boolean movable;//moves along the path
	boolean isVisible;// is visible for rendering
	
	int bonus; //ball available bonus
	int bonusTick;//ticks left for timed bonuses
	
	public int getBonus(){
		return bonus;
	}
	public int getBonusTick(){
		return bonusTick;
	}
	public void setBonus(int newBonus){
		bonus = newBonus;
	}
	public void setBonusTick(int newTick){
		bonusTick = newTick;
	}
	/**
	 * A bonus with no ticks left is cleared on the first call; ticks 2 clear it on the second.
	 */
	public void nextTick(){
		//for timed bonuses
		if (bonusTick != 0) bonusTick--;
		if (bonusTick == 0) bonus = -1;
	}
	
	//initial ball, shooting from the frog
	public Ball(double currentX, int level){
		this.currentX = currentX;
		this.movable = true;
		this.isVisible = false;
		this.state = -1; //not exploding
		type = Utils.nextInt(Consts.BALL_TYPES_COUNT[level]);
		bonus = -1;//no bonus 
		bonusTick = 0;
	}
	
	//load ball 
	public Ball(double currentX, int type, int state, boolean isVisible, boolean movable, Path path, int bonus, int bonusTick){
		
		this.movable = movable;
		this.isVisible = isVisible;
		this.state = state;
		this.type = type;
		this.currentX = currentX;
		this.bonus = bonus;
		this.bonusTick = bonusTick;
		
		Point p = getPoint(path, currentX);
		
		if (p == null) return;
		
		cx = p.x;
		cy = p.y;
	}
	
	/**
	 * Returns true when the counter would reach 8, leaving state at 7; -1 means not exploding.
	 */
	public boolean nextState(){
		if (this.state == -1) return false;
		
		if (state + 1 == 8)
		{
			return true;
		}else state++;
		return false;
	} 
	public int getState(){
		if (this.state == -1) return -1;
		return state / 2;
	}
	public void setState(int state){
		this.state = state;
	}
	public boolean isVisible(){
		return isVisible;
	}
	public boolean isMovable(){
		return movable;
	}
	
	public Bitmap getBallImage() 
	{
		if (state == -1)
		{
			return Resources.getBallImage(type);
		}else return Resources.getFrame(type, state / 2);
	}
	
	/**
	 * Walks arcs, subtracting each length until x fits; x equal to an arc's length stays on it,
	 * and x past the total or below 0 gives null.
	 */
	public static Point getPoint(Path path, double currentX){
		
		int x = (int)currentX;
		
		if (x < 0) return null;
		for(int index = 0; index < path.getArcsCount(); index++){
			Arc p = path.getArc(index);
			if (p.getLength() < x)
			{
				x -= p.getLength();
				continue;
			}		
			float position = (float)x / p.getLength();//position on the arc [0...1]
			int cx, cy;
			if (p.getType() == 1){
				cx = Utils.round(p.beginPoint.x + (p.endPoint.x - p.beginPoint.x) * position);
				cy = Utils.round(p.beginPoint.y + (p.endPoint.y - p.beginPoint.y) * position);
			}
			else{
				position = 1 - position;//change the "view"
				double startDegree = p.getStartDegree();
				if (startDegree < p.getEndDegree()) startDegree += 360;
				double dg = startDegree - p.getEndDegree();
				// Either branch puts fraction 0 at the start degree and 1 at the end. Center
				// (100,100), radius 50, start 90, end 0, dir negative: x 0 gives (100,50), x 78
				// gives (150,100); y is subtracted because screen y grows downward.
				if (p.getDirection()) {
					dg = 360 - dg;
					dg = dg * (1 - position) ;
					dg += p.getStartDegree();
				}
				else {
					dg = dg * position;
				dg += p.getEndDegree();
				 
				}
				cx = Utils.round(p.getCenter().x + Math.cos(Math.toRadians(dg))*p.getRadius());
				cy = Utils.round(p.getCenter().y - Math.sin(Math.toRadians(dg))*p.getRadius());
			}
			Point np = new Point(cx, cy);
			return np;
			
		}
		return null;
		
	}
	//move to one position
	public void move(Path path, double speed){
		// Below 0 the ball waits hidden; past the end it is hidden and never moves again.
		if (movable == false) return;
		
		currentX += speed;
		if (currentX <= 0) return;
		isVisible = true;
		
		Point np = getPoint(path, currentX);
		if (np == null)
		{
			movable = false;
			isVisible = false;
		}
		else{
			cx = np.x;
			cy = np.y;
		}
	}
	
	public double getCurrentX(){
		return currentX;
	}
	
	public int getCX(){
		return cx;
	}
	public int getCY(){
		return cy;
	}
	
	public int getType(){
		return type;
	}
	
	/**
	 * Unlike move, a negative x here stops and hides the ball.
	 */
	public void setCurrentX(double x, Path path){
		currentX = x;
		isVisible = true;
		Point np = getPoint(path, currentX);
		
		if (np == null){
			movable = false;
			isVisible = false;
		}
		else{
			cx = np.x;
			cy = np.y;
		}
	}
	public void setType(int type){
		this.type = type;
	}

}
