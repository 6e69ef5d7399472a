package com.quabera.app.enotesclassiclite;

/**
 * Magnetic Field Strength table for the unit converter, in the order of R.array.magnetic_field_strength.
 * getNums(pos)[j] is how many units pos make one unit j (the screen shows value / nums[pos1]).
 */
public class Magnetic_Field_Strength {
	// size of each unit in ampere per metre
	private static final double[] SIZE = {
			1, 1, 1e3, 100, 1 / 0.0254,
			1e3 / (4 * Math.PI), 1e6 / (4 * Math.PI), 1e3 / (4 * Math.PI)};

	public double[] getNums(int pos) {
		// A pos outside the list returns zeros, as in the other tables.
		double[] num = new double[SIZE.length];
		for (int j = 0; pos >= 0 && pos < SIZE.length && j < SIZE.length; j++) {
			num[j] = SIZE[j] / SIZE[pos];
		}
		return num;
	}
}
