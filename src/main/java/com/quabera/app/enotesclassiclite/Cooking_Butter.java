/*
 * Returns, for a butter measure index from 0 to 10, a new row of eleven factors relating that
 * measure to each measure. Each row holds 1 at its own index.
 */
package com.quabera.app.enotesclassiclite;

public class Cooking_Butter {												// for butter weight/v calc

	public double[] getNums(int pos) {
		double[] num = new double[9];

		switch (pos) {
		case 0:
			// Later rows are multiples of this base row. Row 1 doubles each entry (56.69904625
			// becomes 113.3980925), and row 6 multiplies by 8 (to 453.59237).
			num = new double[] {
				1.0,
				0.5,
				0.25,
				0.25,
				56.69904625,
				2.0,
				0.125,
				12.796588941,
				12.0,
				3.1991472353,
				3.9999999999};
			break;

		case 1:
			num = new double[] {
				2.0,
				1.0,
				0.5,
				0.5,
				113.3980925,
				4.0,
				0.25,
				25.593177883,
				24.0,
				6.3982944705,
				7.9999999997};
			break;

		case 2:
			// Rows 2 and 3 are identical, and in each row entries 2 and 3 are equal, so those
			// indexes convert the same way.
			num = new double[] {
				4.0,
				2.0,
				1.0,
				1.0,
				226.796185,
				8.0,
				0.5,
				51.186355765,
				48.0,
				12.796588941,
				15.999999999};
			break;

		case 3:
			num = new double[] {
				4.0,
				2.0,
				1.0,
				1.0,
				226.796185,
				8.0,
				0.5,
				51.186355765,
				48.0,
				12.796588941,
				15.999999999};
			break;

		case 4:
			// Row 4 is row 0 divided by 56.69904625, so 1 / 56.69904625 gives 0.017636980975 at
			// index 0.
			num = new double[] {
				0.017636980975,
				0.0088184904874,
				0.0044092452437,
				0.0044092452437,
				1.0,
				0.03527396195,
				0.0022046226218,
				0.2256931957,
				0.2116437717,
				0.056423298924,
				0.070547923897};
			break;

		case 5:
			num = new double[] {
				0.5,
				0.25,
				0.125,
				0.125,
				28.349523125,
				1.0,
				0.0625,
				6.3982944707,
				6.0,
				1.5995736176,
				1.9999999999};
			break;

		case 6:
			num = new double[] {
				8.0,
				4.0,
				2.0,
				2.0,
				453.59237,
				16.0,
				1.0,
				102.37271153,
				96.000000001,
				25.593177882,
				32.0};
			break;

		case 7:
			num = new double[] {
				0.078145825,
				0.0390729125,
				0.01953645625,
				0.01953645625,
				4.4307937459,
				0.15629165,
				0.009768228125,
				1.0,
				0.9377499,
				0.24999999999,
				0.31258329999};
			break;

		case 8:
			num = new double[] {
				0.083333333333,
				0.041666666666,
				0.020833333333,
				0.020833333333,
				4.7249205208,
				0.16666666667,
				0.010416666667,
				1.0663824118,
				1.0,
				0.26659560294,
				0.33333333332};
			break;

		case 9:
			num = new double[] {
				0.31258330001,
				0.15629165,
				0.078145825001,
				0.078145825001,
				17.723174984,
				0.62516660001,
				0.039072912501,
				4.0000000001,
				3.7509996001,
				1.0,
				1.2503332};
			break;

		case 10:
			num = new double[] {
				0.25000000001,
				0.125,
				0.062500000002,
				0.062500000002,
				14.174761563,
				0.50000000002,
				0.031250000001,
				3.1991472354,
				3.0000000001,
				0.79978680884,
				1.0};
			break;

		// Any other index returns the zero-filled default array rather than throwing.
		default: 
			break;

		}

		return num;
	}
}
