/*
 * Supplies a fixed table of conversion factors, 15 per unit index from 0 to 14, through one switch
 * that builds the row for the requested unit. Each call builds a new array, so callers never share
 * a row. Entry p of row p is 1.0 in every row, and opposite entries are reciprocals: entry k of
 * row p times entry p of row k gives about 1.
 */
package com.quabera.app.enotesclassiclite;

public class Radiation_Radioactivity
{
	// Conversion factors for the unit at pos, one entry per unit index
	public double[] getNums(int pos)
	{
		// When pos is below 0 or above 14, no case matches and this 15-slot array is returned with
		// every slot 0.0, so a caller multiplying by it gets zero rather than an exception.
		double num[] = new double[15];

		// Row 0 has 2.7027027027027e-11 at index 1 and row 1 has 3.7E10 at index 0, whose product
		// is about 1. Likewise row 0 has 60.0 at index 2 and row 2 has 0.016666666666667 at index
		// 0.
		switch (pos)
		{
			case 0:
				// Rows 0 and 3 hold the same fifteen values, so units 0 and 3 convert identically,
				// and changing one row without the other makes them disagree.
				num = new double[]
					{
						1.0,
						2.7027027027027e-11,
						60.0,
						1.0,
						1e-09,
						0.001,
						2.7027027027027e-14,
						1e-06,
						2.7027027027027e-05,
						1000.0,
						2.7027027027027e-08,
						0.027027027027027,
						27.027027027027,
						1e-06,
						1e-12
					};
					break;
			case 1:	
					num = new double[]
					{	3.7E10,
						1.0,
						2.22E12,
						3.7E10,
						37.0,
						3.7E07,
						0.001,
						37000.0,
						1E06,
						3.7E13,
						1000.0,
						1E09,
						1E12,
						37000.0,
						0.037
					};
					break;
			case 2:
					// These factors are rounded to about fourteen significant digits, so a round
					// trip is not exact: 60.0 times 0.016666666666667 is 1.00000000000002, not 1.
					num = new double[]
					{	0.016666666666667,
						4.5045045045045e-13,
						1.0,
						0.016666666666667,
						1.6666666666667e-11,
						1.6666666666667e-05,
						4.5045045045045e-16,
						1.6666666666667e-08,
						4.5045045045045e-07,
						16.666666666667,
						4.5045045045045e-10,
						0.00045045045045045,
						0.45045045045045,
						1.6666666666667e-08,
						1.6666666666667e-14
					};
					break;
			case 3:
					// Same values as row 0, which is why indices 0 and 3 both hold 1.0 here.
					num = new double[]
					{	1.0,
						2.7027027027027e-11,
						60.0,
						1.0,
						1e-09,
						0.001,
						2.7027027027027e-14,
						1e-06,
						2.7027027027027e-05,
						1000.0,
						2.7027027027027e-08,
						0.027027027027027,
						27.027027027027,
						1e-06,
						1e-12
					};
					break;
			case 4:
					num = new double[]
					{	1E09,
						0.027027027027027,
						6E10,
						1E09,
						1.0,
						1E06,
						2.7027027027027e-05,
						1000.0,
						27027.027027027,
						1E12,
						27.027027027027,
						2.7027027027027E07,
						2.7027027027027E10,
						1000.0,
						0.001
					};
					break;
			case 5:
					num = new double[]
					{	1000.0,
						2.7027027027027e-08,
						60000.0,
						1000.0,
						1e-06,
						1.0,
						2.7027027027027e-11,
						0.001,
						0.027027027027027,
						1E06,
						2.7027027027027e-05,
						27.027027027027,
						27027.027027027,
						0.001,
						1e-09
					};
					break;
			case 6:
					num = new double[]
					{	3.7E13,
						1000.0,
						2.22E15,
						3.7E13,
						37000.0,
						3.7E10,
						1.0,
						3.7E07,
						1E09,
						3.7E16,
						1E06,
						1E12,
						1E15,
						3.7E07,
						37.0
					};
					break;
			case 7:
					num = new double[]
					{	1E06,
						2.7027027027027e-05,
						6E07,
						1E06,
						0.001,
						1000.0,
						2.7027027027027e-08,
						1.0,
						27.027027027027,
						1E09,
						0.027027027027027,
						27027.027027027,
						2.7027027027027E07,
						1.0,
						1e-06
					};
					break;
			case 8:
					num = new double[]
					{	37000.0,
						1e-06,
						2.22E06,
						37000.0,
						3.7e-05,
						37.0,
						1e-09,
						0.037,
						1.0,
						3.7E07,
						0.001,
						1000.0,
						1E06,
						0.037,
						3.7e-08
					};
					break;
			case 9:
					num = new double[]
					{	0.001,
						2.7027027027027e-14,
						0.06,
						0.001,
						1e-12,
						1e-06,
						2.7027027027027e-17,
						1e-09,
						2.7027027027027e-08,
						1.0,
						2.7027027027027e-11,
						2.7027027027027e-05,
						0.027027027027027,
						1e-09,
						1e-15
					};
					break;
			case 10:
					num = new double[]
					{	3.7E07,
						0.001,
						2.22E09,
						3.7E07,
						0.037,
						37000.0,
						1e-06,
						37.0,
						1000.0,
						3.7E10,
						1.0,
						1E06,
						1E09,
						37.0,
						3.7e-05
					};
					break;
			case 11:
					num = new double[]
					{	37.0,
						1e-09,
						2220.0,
						37.0,
						3.7e-08,
						0.037,
						1e-12,
						3.7e-05,
						0.001,
						37000.0,
						1e-06,
						1.0,
						1000.0,
						3.7e-05,
						3.7e-11
					};
					break;
			case 12:
					num = new double[]
					{	0.037,
						1e-12,
						2.22,
						0.037,
						3.7e-11,
						3.7e-05,
						1e-15,
						3.7e-08,
						1e-06,
						37.0,
						1e-09,
						0.001,
						1.0,
						3.7e-08,
						3.7e-14
					};
					break;
			case 13:
					// Same values as row 7, so indices 7 and 13 both hold 1.0, as with rows 0 and
					// 3.
					num = new double[]
					{
						1E06,
						2.7027027027027e-05,
						6E07,
						1E06,
						0.001,
						1000.0,
						2.7027027027027e-08,
						1.0,
						27.027027027027,
						1E09,
						0.027027027027027,
						27027.027027027,
						2.7027027027027E07,
						1.0,
						1e-06
					};
					break;
			case 14:
					num = new double[]
					{	1E12,
						27.027027027027,
						6E13,
						1E12,
						1000.0,
						1E09,
						0.027027027027027,
						1E06,
						2.7027027027027E07,
						1E15,
						27027.027027027,
						2.7027027027027E10,
						2.7027027027027E13,
						1E06,
						1.0
					};
					break;
		}

		return num;
	}
}
