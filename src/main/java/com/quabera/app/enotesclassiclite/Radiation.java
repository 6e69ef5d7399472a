package com.quabera.app.enotesclassiclite;

/**
 * Radiation table for the unit converter, in the order of R.array.radiation.
 * getNums(pos)[j] is how many units pos make one unit j (the screen shows value / nums[pos1]).
 */
public class Radiation {
	// size of each unit in watt per square metre
	private static final double[] SIZE = {
			1, 1e3, 1e4, 10, 0.01,
			1e-3, 1055.05585262 / 3600 / 0.09290304, 4.1868e4, 4.184e4 / 60};

	public double[] getNums(int pos) {
		// A pos outside the list returns zeros, as in the other tables.
		double[] num = new double[SIZE.length];
		for (int j = 0; pos >= 0 && pos < SIZE.length && j < SIZE.length; j++) {
			num[j] = SIZE[j] / SIZE[pos];
		}
		return num;
	}
}
