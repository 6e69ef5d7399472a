package com.quabera.app.enotesclassiclite;

/**
 * Calorific table for the unit converter, in the order of R.array.calorific.
 * getNums(pos)[j] is how many units j make one unit pos (the screen shows value * nums[pos1]).
 */
public class Calorific {
	// size of each unit in joule per cubic metre
	private static final double[] SIZE = {
			1, 1e3, 1e6, 3.6e6, 4186.8,
			4.1868e6, 1055.05585262 / 0.028316846592, 1055.05585262e5 / 0.028316846592, 1055.05585262 / 0.003785411784};

	public double[] getNums(int pos) {
		// A pos outside the list returns zeros, as in the other tables.
		double[] num = new double[SIZE.length];
		for (int j = 0; pos >= 0 && pos < SIZE.length && j < SIZE.length; j++) {
			num[j] = SIZE[pos] / SIZE[j];
		}
		return num;
	}
}
