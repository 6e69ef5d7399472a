package com.quabera.app.enotesclassiclite;

/**
 * Resistivity table for the unit converter, in the order of R.array.resistivity.
 * getNums(pos)[j] is how many units pos make one unit j (the screen shows value / nums[pos1]).
 */
public class Resistivity {
	// size of each unit in ohm metre
	private static final double[] SIZE = {
			1, 1e3, 0.01, 0.0254, 0.3048,
			1e-6, 1e-8, 1e-6, Math.PI / 4 * 2.54e-5 * 2.54e-5 / 0.3048, 1e-11,
			8.987551787368176e9};

	public double[] getNums(int pos) {
		// A pos outside the list returns zeros, as in the other tables.
		double[] num = new double[SIZE.length];
		for (int j = 0; pos >= 0 && pos < SIZE.length && j < SIZE.length; j++) {
			num[j] = SIZE[j] / SIZE[pos];
		}
		return num;
	}
}
