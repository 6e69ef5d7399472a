package com.quabera.app.enotesclassiclite;

/**
 * Flow Molar table for the unit converter, in the order of R.array.flow_molar.
 * getNums(pos)[j] is how many units j make one unit pos (the screen shows value * nums[pos1]).
 */
public class Flow_Molar {
	// size of each unit in mole per second
	private static final double[] SIZE = {
			1, 1.0 / 60, 1.0 / 3600, 1.0 / 86400, 1e3,
			1e3 / 60, 1e3 / 3600, 1e-3, 1e-6, 453.59237,
			453.59237 / 3600};

	public double[] getNums(int pos) {
		// A pos outside the list returns zeros, as in the other tables.
		double[] num = new double[SIZE.length];
		for (int j = 0; pos >= 0 && pos < SIZE.length && j < SIZE.length; j++) {
			num[j] = SIZE[pos] / SIZE[j];
		}
		return num;
	}
}
