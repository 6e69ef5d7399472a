package com.quabera.app.enotesclassiclite;

/**
 * Acceleration Linear table for the unit converter, in the order of R.array.acceleration_linear.
 * getNums(pos)[j] is how many units j make one unit pos (the screen shows value * nums[pos1]).
 */
public class Acceleration_Linear {
	// size of each unit in metre per second squared
	private static final double[] SIZE = {
			1, 1000, 0.01, 0.001, 0.3048,
			0.0254, 1609.344, 1 / 3.6, 0.44704, 1852.0 / 3600,
			0.01, 1e-5, 9.80665};

	public double[] getNums(int pos) {
		// A pos outside the list returns zeros, as in the other tables.
		double[] num = new double[SIZE.length];
		for (int j = 0; pos >= 0 && pos < SIZE.length && j < SIZE.length; j++) {
			num[j] = SIZE[pos] / SIZE[j];
		}
		return num;
	}
}
