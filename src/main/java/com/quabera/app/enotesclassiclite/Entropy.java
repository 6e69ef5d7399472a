package com.quabera.app.enotesclassiclite;

/**
 * Entropy table for the unit converter, in the order of R.array.entropy.
 * getNums(pos)[j] is how many units j make one unit pos (the screen shows value * nums[pos1]).
 */
public class Entropy {
	// size of each unit in joule per kelvin
	private static final double[] SIZE = {
			1, 1e3, 1e6, 4.1868, 4186.8,
			1055.05585262 * 1.8, 1e-7, 1.380649e-23};

	public double[] getNums(int pos) {
		// A pos outside the list returns zeros, as in the other tables.
		double[] num = new double[SIZE.length];
		for (int j = 0; pos >= 0 && pos < SIZE.length && j < SIZE.length; j++) {
			num[j] = SIZE[pos] / SIZE[j];
		}
		return num;
	}
}
