package com.quabera.app.enotesclassiclite;

/**
 * Flow Mass table for the unit converter, in the order of R.array.flow_mass.
 * getNums(pos)[j] is how many units j make one unit pos (the screen shows value * nums[pos1]).
 */
public class Flow_Mass {
	// size of each unit in kilogram per second
	private static final double[] SIZE = {
			1, 1.0 / 60, 1.0 / 3600, 1.0 / 86400, 1e-3,
			1e-3 / 60, 1e-3 / 3600, 1000.0 / 3600, 1000.0 / 86400, 0.45359237,
			0.45359237 / 60, 0.45359237 / 3600, 0.45359237 / 86400, 907.18474 / 3600, 1016.0469088 / 3600};

	public double[] getNums(int pos) {
		// A pos outside the list returns zeros, as in the other tables.
		double[] num = new double[SIZE.length];
		for (int j = 0; pos >= 0 && pos < SIZE.length && j < SIZE.length; j++) {
			num[j] = SIZE[pos] / SIZE[j];
		}
		return num;
	}
}
