package com.quabera.app.enotesclassiclite;

/**
 * Moment Of Inertia table for the unit converter, in the order of R.array.moment_of_inertia.
 * getNums(pos)[j] is how many units pos make one unit j (the screen shows value / nums[pos1]).
 */
public class Moment_Of_Inertia {
	// size of each unit in kilogram square metre
	private static final double[] SIZE = {
			1, 1e-4, 1e-6, 1e-7, 1e-9,
			1e3, 0.45359237 * 0.09290304, 0.45359237 * 6.4516e-4, 0.45359237 / 16 * 6.4516e-4, 4.4482216152605 / 0.3048 * 0.09290304,
			9.80665};

	public double[] getNums(int pos) {
		// A pos outside the list returns zeros, as in the other tables.
		double[] num = new double[SIZE.length];
		for (int j = 0; pos >= 0 && pos < SIZE.length && j < SIZE.length; j++) {
			num[j] = SIZE[j] / SIZE[pos];
		}
		return num;
	}
}
