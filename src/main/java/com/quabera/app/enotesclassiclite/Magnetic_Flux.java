package com.quabera.app.enotesclassiclite;

/**
 * Magnetic Flux table for the unit converter, in the order of R.array.magnetic_flux.
 * getNums(pos)[j] is how many units pos make one unit j (the screen shows value / nums[pos1]).
 */
public class Magnetic_Flux {
	// size of each unit in weber
	private static final double[] SIZE = {
			1, 1e-3, 1e-6, 1, 1,
			1e-8, 1e-8, 4 * Math.PI * 1e-8, 6.62607015e-34 / (2 * 1.602176634e-19)};

	public double[] getNums(int pos) {
		// A pos outside the list returns zeros, as in the other tables.
		double[] num = new double[SIZE.length];
		for (int j = 0; pos >= 0 && pos < SIZE.length && j < SIZE.length; j++) {
			num[j] = SIZE[j] / SIZE[pos];
		}
		return num;
	}
}
