package com.quabera.app.enotesclassiclite;

/**
 * Volume Charge table for the unit converter, in the order of R.array.volume_charge.
 * getNums(pos)[j] is how many units pos make one unit j (the screen shows value / nums[pos1]).
 */
public class Volume_Charge {
	// size of each unit in coulomb per cubic metre
	private static final double[] SIZE = {
			1, 1e6, 1 / 1.6387064e-5, 1e3, 1e-3,
			1e-6, 10, 1e7, 1 / 2.99792458e9, 1e6 / 2.99792458e9};

	public double[] getNums(int pos) {
		// A pos outside the list returns zeros, as in the other tables.
		double[] num = new double[SIZE.length];
		for (int j = 0; pos >= 0 && pos < SIZE.length && j < SIZE.length; j++) {
			num[j] = SIZE[j] / SIZE[pos];
		}
		return num;
	}
}
