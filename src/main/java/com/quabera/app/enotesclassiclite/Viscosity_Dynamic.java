package com.quabera.app.enotesclassiclite;

/**
 * Viscosity Dynamic table for the unit converter, in the order of R.array.viscosity_dynamic.
 * getNums(pos)[j] is how many units j make one unit pos (the screen shows value * nums[pos1]).
 */
public class Viscosity_Dynamic {
	// size of each unit in pascal second
	private static final double[] SIZE = {
			1, 1e-3, 1, 0.1, 1e-3,
			1e-7, 0.1, 9.80665, 4.4482216152605 / 0.09290304, 4.4482216152605 / 6.4516e-4,
			0.45359237 / 0.3048, 0.45359237 / 0.3048 / 3600};

	public double[] getNums(int pos) {
		// A pos outside the list returns zeros, as in the other tables.
		double[] num = new double[SIZE.length];
		for (int j = 0; pos >= 0 && pos < SIZE.length && j < SIZE.length; j++) {
			num[j] = SIZE[pos] / SIZE[j];
		}
		return num;
	}
}
