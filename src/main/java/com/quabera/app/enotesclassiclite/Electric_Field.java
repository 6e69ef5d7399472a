package com.quabera.app.enotesclassiclite;

/**
 * Electric Field table for the unit converter, in the order of R.array.electric_field.
 * getNums(pos)[j] is how many units pos make one unit j (the screen shows value / nums[pos1]).
 */
public class Electric_Field {
	// size of each unit in volt per metre
	private static final double[] SIZE = {
			1, 1e3, 1e-3, 1e-6, 100,
			1e5, 1e3, 1 / 0.0254, 1 / 2.54e-5, 1e-6,
			29979.2458, 1};

	public double[] getNums(int pos) {
		// A pos outside the list returns zeros, as in the other tables.
		double[] num = new double[SIZE.length];
		for (int j = 0; pos >= 0 && pos < SIZE.length && j < SIZE.length; j++) {
			num[j] = SIZE[j] / SIZE[pos];
		}
		return num;
	}
}
