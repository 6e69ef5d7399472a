package com.quabera.app.enotesclassiclite;

/**
 * Angles table for the unit converter, in the order of R.array.angles.
 * getNums(pos)[j] is how many units j make one unit pos (the screen shows value * nums[pos1]).
 */
public class Angles {
	// size of each unit in radian
	private static final double[] SIZE = {
			Math.PI / 180, 1, Math.PI / 200, Math.PI / 10800, Math.PI / 648000,
			2 * Math.PI, Math.PI / 2, Math.PI / 3, 2 * Math.PI / 6400, 0.001};

	public double[] getNums(int pos) {
		// A pos outside the list returns zeros, as in the other tables.
		double[] num = new double[SIZE.length];
		for (int j = 0; pos >= 0 && pos < SIZE.length && j < SIZE.length; j++) {
			num[j] = SIZE[pos] / SIZE[j];
		}
		return num;
	}
}
