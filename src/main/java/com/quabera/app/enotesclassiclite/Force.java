package com.quabera.app.enotesclassiclite;

/**
 * Force table for the unit converter, in the order of R.array.force.
 * getNums returns the size of every unit in one base unit, whatever pos is (the screen shows
 * value * nums[pos] / nums[pos1]).
 */
public class Force {
	// size of each unit in newton
	private static final double[] SIZE = {
			1, 1e3, 1e6, 1e-3, 1e-5,
			9.80665, 9.80665e-3, 9806.65, 4.4482216152605, 4.4482216152605 / 16,
			4.4482216152605e3, 0.138254954376, 1e3};

	public double[] getNums(int pos) {
		return SIZE.clone();
	}
}
