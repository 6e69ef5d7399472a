package com.quabera.app.enotesclassiclite;

/**
 * Fuel Mass table for the unit converter, in the order of R.array.fuel__mass.
 * getNums(pos)[j] is how many units pos make one unit j (the screen shows value / nums[pos1]).
 */
public class Fuel_Mass {
	// size of each unit in metre per kilogram
	private static final double[] SIZE = {
			1, 1e3, 1e6, 1, 1609.344,
			1609.344 / 0.45359237, 1609.344 / 907.18474, 1852};

	public double[] getNums(int pos) {
		// A pos outside the list returns zeros, as in the other tables.
		double[] num = new double[SIZE.length];
		for (int j = 0; pos >= 0 && pos < SIZE.length && j < SIZE.length; j++) {
			num[j] = SIZE[j] / SIZE[pos];
		}
		return num;
	}
}
