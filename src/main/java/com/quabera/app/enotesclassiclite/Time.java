package com.quabera.app.enotesclassiclite;

/**
 * Time table for the unit converter, in the order of R.array.time.
 * getNums(pos)[j] is how many units j make one unit pos (the screen shows value * nums[pos1]).
 */
public class Time {
	// size of each unit in second
	private static final double[] SIZE = {
			1, 60, 3600, 86400, 604800,
			1209600, 2629800, 31557600, 315576000, 3155760000.0,
			31557600000.0, 1e-3, 1e-6, 1e-9};

	public double[] getNums(int pos) {
		// A pos outside the list returns zeros, as in the other tables.
		double[] num = new double[SIZE.length];
		for (int j = 0; pos >= 0 && pos < SIZE.length && j < SIZE.length; j++) {
			num[j] = SIZE[pos] / SIZE[j];
		}
		return num;
	}
}
