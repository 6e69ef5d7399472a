package com.quabera.app.enotesclassiclite;

/**
 * Mass Flux Density table for the unit converter, in the order of R.array.mass_flux_density.
 * getNums(pos)[j] is how many units j make one unit pos (the screen shows value * nums[pos1]).
 */
public class Mass_Flux_Density {
	// size of each unit in kilogram per second square metre
	private static final double[] SIZE = {
			1, 1.0 / 3600, 1e-3, 10, 1e4,
			0.45359237 / 0.09290304, 0.45359237 / 0.09290304 / 3600, 0.45359237 / 6.4516e-4};

	public double[] getNums(int pos) {
		// A pos outside the list returns zeros, as in the other tables.
		double[] num = new double[SIZE.length];
		for (int j = 0; pos >= 0 && pos < SIZE.length && j < SIZE.length; j++) {
			num[j] = SIZE[pos] / SIZE[j];
		}
		return num;
	}
}
