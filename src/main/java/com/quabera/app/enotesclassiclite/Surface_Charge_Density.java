package com.quabera.app.enotesclassiclite;

/**
 * Surface Charge Density table for the unit converter, in the order of R.array.surface_charge_density.
 * getNums(pos)[j] is how many units pos make one unit j (the screen shows value / nums[pos1]).
 */
public class Surface_Charge_Density {
	// size of each unit in coulomb per square metre
	private static final double[] SIZE = {
			1, 1e4, 1 / 6.4516e-4, 1e-3, 1e-6,
			0.01, 10, 1e5, 1 / 2.99792458e9, 1e4 / 2.99792458e9};

	public double[] getNums(int pos) {
		// A pos outside the list returns zeros, as in the other tables.
		double[] num = new double[SIZE.length];
		for (int j = 0; pos >= 0 && pos < SIZE.length && j < SIZE.length; j++) {
			num[j] = SIZE[j] / SIZE[pos];
		}
		return num;
	}
}
