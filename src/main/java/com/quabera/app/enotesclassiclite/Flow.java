package com.quabera.app.enotesclassiclite;

/**
 * Flow table for the unit converter, in the order of R.array.flow.
 * getNums returns the size of every unit in one base unit, whatever pos is (the screen shows
 * value * nums[pos] / nums[pos1]).
 */
public class Flow {
	// size of each unit in cubic metre per second
	private static final double[] SIZE = {
			1, 1.0 / 60, 1.0 / 3600, 1e-3, 1e-3 / 60,
			1e-3 / 3600, 1e-6, 0.028316846592, 0.028316846592 / 60, 0.028316846592 / 3600,
			0.003785411784, 0.003785411784 / 60, 0.003785411784 / 3600, 0.00454609 / 60, 0.158987294928 / 86400};

	public double[] getNums(int pos) {
		return SIZE.clone();
	}
}
