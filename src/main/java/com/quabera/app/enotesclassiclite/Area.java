package com.quabera.app.enotesclassiclite;

/**
 * Area table for the unit converter, in the order of R.array.area.
 * getNums returns the size of every unit in one base unit, whatever pos is (the screen shows
 * value * nums[pos] / nums[pos1]).
 */
public class Area {
	// size of each unit in square metre
	private static final double[] SIZE = {
			1, 1e6, 1e-4, 1e-6, 1e4,
			100, 4046.8564224, 2589988.110336, 0.83612736, 0.09290304,
			6.4516e-4, 25.29285264};

	public double[] getNums(int pos) {
		return SIZE.clone();
	}
}
