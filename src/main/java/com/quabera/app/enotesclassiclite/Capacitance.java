package com.quabera.app.enotesclassiclite;

/**
 * Capacitance table for the unit converter, in the order of R.array.capacitance.
 * getNums(pos)[j] is how many units j make one unit pos (the screen shows value * nums[pos1]).
 */
public class Capacitance {
	// size of each unit in farad
	private static final double[] SIZE = {
			1, 1e3, 1e-3, 1e-6, 1e-9,
			1e-12, 1e9, 1e9 / (2.99792458e10 * 2.99792458e10)};

	public double[] getNums(int pos) {
		// A pos outside the list returns zeros, as in the other tables.
		double[] num = new double[SIZE.length];
		for (int j = 0; pos >= 0 && pos < SIZE.length && j < SIZE.length; j++) {
			num[j] = SIZE[pos] / SIZE[j];
		}
		return num;
	}
}
