package com.quabera.app.enotesclassiclite;

/**
 * Magnetomotive Force table for the unit converter, in the order of R.array.magnetomotive_force.
 * getNums(pos)[j] is how many units pos make one unit j (the screen shows value / nums[pos1]).
 */
public class Magnetomotive_Force {
	// size of each unit in ampere-turn
	private static final double[] SIZE = {
			1, 1, 1e3, 1e-3, 10,
			10 / (4 * Math.PI)};

	public double[] getNums(int pos) {
		// A pos outside the list returns zeros, as in the other tables.
		double[] num = new double[SIZE.length];
		for (int j = 0; pos >= 0 && pos < SIZE.length && j < SIZE.length; j++) {
			num[j] = SIZE[j] / SIZE[pos];
		}
		return num;
	}
}
