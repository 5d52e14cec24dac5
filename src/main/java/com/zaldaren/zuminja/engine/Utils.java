package com.zaldaren.zuminja.engine;

import java.util.Random;

/**
 * Maths helpers that CLDC 1.1 lacks, and the one random source shared by the game.
 */
public class Utils {
	private static final Random random = new Random();

	/**
	 * A random int in 0..n-1.
	 */
	public static int nextInt(int n) {
		// n must be positive, as Random.nextInt requires.
		return random.nextInt(n);
	}

	/**
	 * Rounds half away from zero, e.g. 2.5 gives 3 and -2.5 gives -3.
	 */
	public static int round(double a) {
		if (a < 0) {
			// The cast truncates toward zero, so taking 0.5 off first rounds away from zero.
			return (int) (a - 0.5);
		}
		return (int) (a + 0.5);
	}

	/**
	 * Arc tangent in radians, -PI/2..PI/2. Arguments above 1 use atan(x) = PI/2 - atan(1/x); the
	 * rest are halved twice with atan(x) = 2*atan(x/(1+sqrt(1+x*x))) so the series converges fast.
	 */
	public static double atan(double x) {
		if (x < 0) {
			return -atan(-x);
		}
		if (x > 1) {
			return Math.PI / 2 - atan(1 / x);
		}
		// Two halvings take an argument of 1 down to tan(PI/16), about 0.199, so 15 terms of the
		// series are plenty.
		x = x / (1 + Math.sqrt(1 + x * x));
		x = x / (1 + Math.sqrt(1 + x * x));
		double term = x;
		double sum = 0;
		for (int n = 1; n < 30; n += 2) {
			sum += term / n;
			term *= -x * x;
		}
		// Times 4 undoes the two halvings.
		return 4 * sum;
	}

	public static int sqr(int x) {
		return x * x;
	}
}
