package com.quabera.app.enotesclassiclite;

/**
 * Data Transfer table for the unit converter, in the order of R.array.data_transfer: per second,
 * then per minute, per hour and per day, each with the bit and then the byte, bare and with the
 * decimal prefixes kilo to quetta and the binary prefixes kibi to yobi (38 units per time).
 * getNums(pos)[j] is how many units j make one unit pos (the screen shows value * nums[pos1]).
 * The screen calls getNums for pos up to 59, getNums2 for 60-119 and getNums3 from 120 on.
 */
public class Data_Transfer {
	// size of each unit in bits per second
	private static final double[] SIZE = new double[152];

	static {
		double[] prefix = {1, 1e3, 1e6, 1e9, 1e12, 1e15, 1e18, 1e21, 1e24, 1e27, 1e30,
				1024, Math.pow(1024, 2), Math.pow(1024, 3), Math.pow(1024, 4), Math.pow(1024, 5),
				Math.pow(1024, 6), Math.pow(1024, 7), Math.pow(1024, 8)};
		double[] seconds = {1, 60, 3600, 86400};
		for (int i = 0; i < SIZE.length; i++) {
			SIZE[i] = prefix[i % 19] * (i / 19 % 2 == 0 ? 1 : 8) / seconds[i / 38];
		}
	}

	public double[] getNums(int pos) {
		return row(pos);
	}

	public double[] getNums2(int pos) {
		return row(pos);
	}

	public double[] getNums3(int pos) {
		return row(pos);
	}

	private double[] row(int pos) {
		// A pos outside the list returns zeros, as in the other tables.
		double[] num = new double[SIZE.length];
		for (int j = 0; pos >= 0 && pos < SIZE.length && j < SIZE.length; j++) {
			num[j] = SIZE[pos] / SIZE[j];
		}
		return num;
	}
}
