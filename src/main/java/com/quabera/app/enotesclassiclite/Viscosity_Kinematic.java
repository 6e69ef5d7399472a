package com.quabera.app.enotesclassiclite;

/**
 * Viscosity Kinematic table for the unit converter, in the order of R.array.viscosity_kinematic.
 * getNums(pos)[j] is how many units j make one unit pos (the screen shows value * nums[pos1]).
 */
public class Viscosity_Kinematic {
	// size of each unit in square metre per second
	private static final double[] SIZE = {
			1, 1.0 / 3600, 1e-4, 1e-6, 1e-4,
			1e-6, 0.09290304, 0.09290304 / 3600, 6.4516e-4};

	public double[] getNums(int pos) {
		// A pos outside the list returns zeros, as in the other tables.
		double[] num = new double[SIZE.length];
		for (int j = 0; pos >= 0 && pos < SIZE.length && j < SIZE.length; j++) {
			num[j] = SIZE[pos] / SIZE[j];
		}
		return num;
	}
}
