package com.quabera.app.enotesclassiclite;

/**
 * Fuel Volume table for the unit converter, in the order of R.array.fuel_volume.
 * getNums(pos)[j] is how many units pos make one unit j (the screen shows value / nums[pos1]).
 */
public class Fuel_Volume {
	// size of each unit in metre per litre
	private static final double[] SIZE = {
			1, 1e3, 1609.344, 1609.344 / 3.785411784, 1609.344 / 4.54609,
			1e3 / 3.785411784, 1e3 / 4.54609, 1852 / 3.785411784};

	public double[] getNums(int pos) {
		// A pos outside the list returns zeros, as in the other tables.
		double[] num = new double[SIZE.length];
		for (int j = 0; pos >= 0 && pos < SIZE.length && j < SIZE.length; j++) {
			num[j] = SIZE[j] / SIZE[pos];
		}
		return num;
	}
}
