package com.quabera.app.enotesclassiclite;

/**
 * Frequency Wavelength table for the unit converter, in the order of R.array.frequency_wavelength.
 * Units 0-17 are frequencies and 18 on are wavelengths. Within a group getNums(pos)[j] is how many
 * units j make one unit pos (value * nums[pos1]); across the groups it is the constant K with
 * result = K / value, K = c / (size(pos) * size(j)).
 */
public class Frequency_Wavelength {
	// size of each unit in hertz (units 0-17), then metre
	private static final double[] SIZE = {
			1, 1e3, 1e6, 1e9, 1e12,
			1e15, 1e18, 1e-3, 1e-6, 1e-9,
			1, 1.0 / 60, 1.0 / 3600, 1.0 / 86400, 1.0 / 60,
			1, 1 / (2 * Math.PI), 1.0 / 360, 1, 1e3,
			1e-2, 1e-3, 1e-6, 1e-9, 1e-12,
			1e-10, 1609.344, 0.9144, 0.3048, 0.0254};

	public double[] getNums(int pos) {
		// A pos outside the list returns zeros, as in the other tables.
		double[] num = new double[SIZE.length];
		for (int j = 0; pos >= 0 && pos < SIZE.length && j < SIZE.length; j++) {
			num[j] = (pos <= 17) == (j <= 17) ? SIZE[pos] / SIZE[j] : 299792458 / (SIZE[pos] * SIZE[j]);
		}
		return num;
	}
}
