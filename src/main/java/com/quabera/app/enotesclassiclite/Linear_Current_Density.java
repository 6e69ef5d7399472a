package com.quabera.app.enotesclassiclite;

/**
 * Linear Current Density table for the unit converter, in the order of R.array.linear_current_density.
 * getNums(pos)[j] is how many units pos make one unit j (the screen shows value / nums[pos1]).
 */
public class Linear_Current_Density {
	// size of each unit in ampere per metre
	private static final double[] SIZE = {
			1, 100, 1e3, 1 / 0.0254, 1 / 0.3048,
			1e-3, 1e3, 10, 1e3};

	public double[] getNums(int pos) {
		// A pos outside the list returns zeros, as in the other tables.
		double[] num = new double[SIZE.length];
		for (int j = 0; pos >= 0 && pos < SIZE.length && j < SIZE.length; j++) {
			num[j] = SIZE[j] / SIZE[pos];
		}
		return num;
	}
}
