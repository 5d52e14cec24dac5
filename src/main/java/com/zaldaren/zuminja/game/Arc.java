/*
 * Describes one piece of a path, either a circular arc (type 0) or a straight segment (type 1),
 * with its pixel length truncated to int. Only the segment constructor sets the begin and end
 * points.
 */
package com.zaldaren.zuminja.game;

public class Arc {
	Point center;
	int radius;
	double endDegree;
	double startDegree;
	int type;
	int length;
	boolean direction;
	Point beginPoint;
	Point endPoint; 
	
	public boolean getDirection(){
		return direction;
	}
	
	public Arc(Point center, int radius, double startDegree, double endDegree, int dir){
		this.center = center;
		this.radius = radius;
		this.startDegree = startDegree;
		this.endDegree = endDegree;
		beginPoint = new Point();
		endPoint = new Point();
		type = 0;//this is an arc
		if (dir >= 0) direction = true; else direction = false;

		double dg;
		// Sweep in degrees: start 90, end 0 gives 90 and, with radius 100, length 157; a positive
		// or zero dir takes the other side, 270 and 471.
		dg = startDegree - endDegree;
		if (dg < 0) dg += 360;
		if (direction) dg = 360 - dg;
		length = (int)(2*Math.PI*radius*dg / 360);

	}
	
	public Arc(Point beginPoint, Point endPoint){
		type = 1;//this is a line
		center = new Point();
		this.beginPoint = beginPoint;
		this.endPoint = endPoint;
		
		int a = (beginPoint.x - endPoint.x)*(beginPoint.x - endPoint.x);
		int b = (beginPoint.y - endPoint.y)*(beginPoint.y - endPoint.y);
		// (0,0) to (3,4) gives 5.
		length = (int)(Math.sqrt(a + b));
	}
	public Point getBeginPoint(){
		return beginPoint;
	}
	public Point getEndPoint(){
		return endPoint;
	}
	public Point getCenter(){
		return center;
	}
	
	public int getRadius(){
		return radius;
	}
	public double getStartDegree(){
		return startDegree;
	}
	public double getEndDegree(){
		return endDegree;
	}
	public int getType(){
		return type;
	}
	public int getLength(){
		return length;
	}
	
}
