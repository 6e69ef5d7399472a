package com.quabera.app.enotesclassiclite;

/**
 * Power table for the unit converter, in the order of R.array.power.
 * getNums(pos)[j] is how many units j make one unit pos (the screen shows value * nums[pos1]).
 */
public class Power {
	// size of each unit in watt
	private static final double[] SIZE = {
			1, 1e3, 1e6, 1e9, 1e-3,
			745.69987158227022, 735.49875, 1055.05585262 / 3600, 1055.05585262, 1e-7,
			4.4482216152605 * 0.3048, 4.1868, 4186.8 / 3600, 12000 * 1055.05585262 / 3600, 1};

	public double[] getNums(int pos) {
		// A pos outside the list returns zeros, as in the other tables.
		double[] num = new double[SIZE.length];
		for (int j = 0; pos >= 0 && pos < SIZE.length && j < SIZE.length; j++) {
			num[j] = SIZE[pos] / SIZE[j];
		}
		return num;
	}
}
