/*
 * Builds a track curve as a chain of arcs and keeps its total length. The curve comes either from
 * ready arcs or from points. For points, each arc runs from one point to the next on the circle
 * through that point and the two after it. If no circle fits, a two-point Arc is used instead.
 * Lookup by distance along the curve is delegated to Ball.getPoint.
 */
package com.zaldaren.zuminja.game;

import com.zaldaren.zuminja.engine.Utils;

public class Path
{
	int length;
	Point[] points;
	Arc[] arcs;
	int pointCount;
	int arcsCount;
	
	private static int sqr(int x)
	{
		return x*x;
	}
	
	public Path(Arc[] vector, int count)
	{
		arcsCount = count;
		arcs = vector;
		length = 0;
		for(int i = 0; i < count; i++)
		{
			length += vector[i].getLength();
		}
		// -1 marks a path built from arcs, which makes getPointByNumber return null.
		pointCount = -1;
	}
	
	public Path(Point[] vector, int count)
	{
		// One extra slot repeats the last point so the lookahead to points[i + 2] stays in bounds.
		// For the final arc the third point then equals the second, the denominator below becomes
		// zero, and that arc falls through to the two-point Arc.
		points = new Point[count + 1];
		pointCount = count;
		for(int i = 0; i < count; i++)
		{
			points[i] = vector[i];
		}
		if(count != 0)
			points[count] = vector[count - 1];
		else
			points[count] = new Point();
		arcs = new Arc[count - 1];
		arcsCount = count - 1;
		length = 0;
		for(int i = 0; i < pointCount - 1; i++)
		{
			int r = -1;
			// k and m encode the bisector equations k0 = k2*x + k1*y and m0 = m2*x + m1*y for the
			// center. The math is all int, so the center is truncated. Example:
			// (0,0),(10,10),(20,0) give y = 0/-800 = 0, x = -400/-40 = 10, r = 10.
			int k0 = (sqr(points[i].x) - sqr(points[i + 1].x) + sqr(points[i].y) - sqr(points[i + 1].y));
			int k1 = (2*(points[i].y - points[i + 1].y));
			int k2 = (2*(points[i].x - points[i + 1].x));
			int m0 = (sqr(points[i].x) - sqr(points[i + 2].x) + sqr(points[i].y) - sqr(points[i + 2].y));
			int m1 = (2*(points[i].y - points[i + 2].y));
			int m2 = (2*(points[i].x - points[i + 2].x));
			int yNumerator = (k2*m0 - k0*m2);
			int yDenominator = (k2*m1 - k1*m2);
			if(yDenominator == 0)
				continue;
			int y = yNumerator/yDenominator;
			int x;
			Point center = new Point();
			center.y = y;
			// m2 and k2 are ints, so these tests mean nonzero.
			if(Math.abs(m2) > 0.01)
				x = (m0 - y*m1)/m2;
			else if(Math.abs(k2) > 0.01)
				x = (k0 - y*k1)/k2;
			else
				continue;
			center.x = x;
			r = (int)Math.sqrt(sqr(points[i].x - x) + sqr(points[i].y - y));
			//Begin definition of sector's angle
			
			int dx0 = points[i].x - center.x; //(x1 - a)
			int dx1 = points[i + 1].x - center.x; //(x2 - a)
			int dy0 = points[i].y - center.y; //(y1 - b)
			int dy1 = points[i + 1].y - center.y; //(y2 - b)

			// y is negated because screen y grows downward. atan covers only half the circle, so π
			// is added when the point lies left of the center. In the example, (0,0) against
			// center (10,0) gives 0 + π, which is 180 degrees.
			float tg0 = -(float)dy0/dx0;
			float tg1 = -(float)dy1/dx1;
			double startDegree;
			startDegree = Utils.atan(tg0);
			if(dx0 < 0)
				startDegree += Math.PI;
			double endDegree;
			endDegree = Utils.atan(tg1);
			if(dx1 < 0)
				endDegree += Math.PI;
			arcs[i] = new Arc(center, r, Math.toDegrees(startDegree), Math.toDegrees(endDegree), 1);	
				
		}
		// Slots left null by a skipped triple (zero denominator, or both x coefficients zero) get
		// a two-point Arc before lengths are summed.
		for(int i = 0; i < arcsCount; i++)
		{
			if(arcs[i] == null)
				arcs[i] = new Arc(points[i], points[i + 1]);
			length += arcs[i].getLength();
		}
	}
	
	public Point getPointByNumber(int number)
	{
		if(pointCount < 0)
			return null;
		return points[number];
	}
	
	public Arc getArc(int number)
	{
		return arcs[number];
	}

	public int getPointCount()
	{
		return pointCount;
	}
	
	public Point getPointByDistance(int distance)
	{
		return Ball.getPoint(this, distance);
	}
	
	public int getArcsCount()
	{
		return arcsCount;
	}
	
	public int getLength()
	{
		return length;
	}
}
