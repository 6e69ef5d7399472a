package com.quabera.app.enotesclassiclite;

/**
 * Fractions table for the unit converter, in the order of R.array.fractions_and_percentage.
 * getNums(pos)[j] is how many units pos make one unit j (the screen shows value / nums[pos1]).
 */
public class Fractions {
	// size of each unit in plain fraction
	private static final double[] SIZE = {
			1, 0.01, 1e-3, 1e-4, 1e-6,
			1e-9, 1e-12};

	public double[] getNums(int pos) {
		// A pos outside the list returns zeros, as in the other tables.
		double[] num = new double[SIZE.length];
		for (int j = 0; pos >= 0 && pos < SIZE.length && j < SIZE.length; j++) {
			num[j] = SIZE[j] / SIZE[pos];
		}
		return num;
	}
}
