package com.quabera.app.enotesclassiclite;

/**
 * Velocity Angular table for the unit converter, in the order of R.array.velocity_angular.
 * getNums(pos)[j] is how many units pos make one unit j (the screen shows value / nums[pos1]).
 */
public class Velocity_Angular {
	// size of each unit in radian per second
	private static final double[] SIZE = {
			1, 1.0 / 60, 1.0 / 3600, 1.0 / 86400, Math.PI / 180,
			Math.PI / 180 / 60, Math.PI / 180 / 3600, 2 * Math.PI, 2 * Math.PI / 60, 2 * Math.PI / 3600,
			2 * Math.PI / 86400};

	public double[] getNums(int pos) {
		// A pos outside the list returns zeros, as in the other tables.
		double[] num = new double[SIZE.length];
		for (int j = 0; pos >= 0 && pos < SIZE.length && j < SIZE.length; j++) {
			num[j] = SIZE[j] / SIZE[pos];
		}
		return num;
	}
}
