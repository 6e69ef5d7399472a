package com.quabera.app.enotesclassiclite;

/**
 * Data Storage table for the unit converter, in the order of R.array.data_storage.
 * getNums(pos)[j] is how many units j make one unit pos (the screen shows value * nums[pos1]).
 */
public class Data_Storage {
	// size of each unit in bit
	private static final double[] SIZE = {
			1, 4, 8, 1e3, 1e6,
			1e9, 1e12, 1e15, 1e18, 1e21,
			1e24, Math.pow(1024, 1), Math.pow(1024, 2), Math.pow(1024, 3), Math.pow(1024, 4),
			Math.pow(1024, 5), Math.pow(1024, 6), Math.pow(1024, 7), Math.pow(1024, 8), 8 * 1e3,
			8 * 1e6, 8 * 1e9, 8 * 1e12, 8 * 1e15, 8 * 1e18,
			8 * 1e21, 8 * 1e24, 8 * Math.pow(1024, 1), 8 * Math.pow(1024, 2), 8 * Math.pow(1024, 3),
			8 * Math.pow(1024, 4), 8 * Math.pow(1024, 5), 8 * Math.pow(1024, 6), 8 * Math.pow(1024, 7), 8 * Math.pow(1024, 8)};

	public double[] getNums(int pos) {
		// A pos outside the list returns zeros, as in the other tables.
		double[] num = new double[SIZE.length];
		for (int j = 0; pos >= 0 && pos < SIZE.length && j < SIZE.length; j++) {
			num[j] = SIZE[pos] / SIZE[j];
		}
		return num;
	}
}
