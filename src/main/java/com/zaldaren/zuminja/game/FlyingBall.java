package com.zaldaren.zuminja.game;

import com.zaldaren.zuminja.engine.Utils;

import java.util.Vector;

//class for moving balls in game (shot by frog)
public class FlyingBall extends Ball{

	//access to balls through Tracks (that's the way how game stores balls)
	private Ball getBall(Track[] tracks, int trNum, int balNum){
		return (Ball) tracks[trNum].getBallsVector().elementAt(balNum);
	}
	
	/**
	 * One shot in six is a bomb (type 7); otherwise the type is taken from balls on the board.
	 */
	public FlyingBall(Track[] tracks, int trCount, int level)//initial ball in game
	{
		super(0, level);//creating ball with 0 coordinates
		
		//check for a bomb
		if (Utils.nextInt(6) == 0)
			this.type = 7;
		else{
		//pick a type present on the board
		changeType(tracks,trCount);
		}
	}
	
	public static int getType(Track[] tracks, int trCount)
	{
		//get types of all visible balls from all tracks
		Vector types = new Vector();//int - a vector of ball types
		for(int i = 0; i < trCount; i++)
			for(int j = 0; j < tracks[i].getBallsCount(); j++)
			{
				if (tracks[i].getBall(j).getCurrentX() > 0){
					types.addElement(new Integer(tracks[i].getBall(j).getType()));
				}
			}
		//select the random from them
		
		if (Utils.nextInt(6) == 0)
			return 7;
		
		// With no visible balls, type 0 is returned.
		if (types.size() == 0) return 0;
		return ((Integer)types.elementAt(Utils.nextInt(types.size()))).intValue();
	}
	
	//constructor is stage advancing ball
	public FlyingBall(int type, int level)
	{
		super(0, level);
		this.type = type;
	}
	public void changeType(Track[] tracks, int trCount){
		if (type == 7)//no changes if we have a BOMB
			return;
		//check if there is such ball type in the board
		for(int i = 0; i < trCount; i++)
			for(int j = 0; j < tracks[i].getBallsCount(); j++)
			{
				// Keeps the current type if any ball of that type is at or past the path start.
				if ((tracks[i].getBall(j).getType() == type) && (tracks[i].getBall(j).getCurrentX() >= 0))
					return;
			}
		
		//if there are no such balls on the board THEN
		
		//get types of all balls
		Vector types = new Vector();//int - a vector of ball types
		for(int i = 0; i < trCount; i++)
			for(int j = 0; j < tracks[i].getBallsCount(); j++)
			{
				// Only balls already past the start are candidates, so a ball at exactly 0 keeps a
				// type but is not picked.
				if (tracks[i].getBall(j).getCurrentX() > 0){
					types.addElement(new Integer(tracks[i].getBall(j).getType()));
				}
			}
		// With no candidates the type falls back to 1.
		if (types.size() == 0) type = 1;
		else
		type = ((Integer)types.elementAt(Utils.nextInt(types.size()))).intValue();
		
	}

}
