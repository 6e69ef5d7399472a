/*
 * Returns row pos of a fixed 8-by-8 table of conversion factors, with 1 on the diagonal and
 * mirrored entries reciprocal. For example, row 1 index 3 holds 41868 and row 3 index 1 holds
 * 2.388458966275E-5. Rows 0 and 2 are identical, as are rows 3, 6 and 7.
 */
package com.quabera.app.enotesclassiclite;

public class Heat_Transfer{
	// conversion factors for the unit at pos
	public double[] getNums(int pos) {
		// Any pos outside 0 to 7 skips every case and returns these eight zeros.
		double[] num = new double[8];
		switch (pos) {
			case 0:{
				num=new double[]{ 1,
						0.00013562299125824,
						1,
						5.678263398,
						0.45359237434977,
						4.8824276852966,
						5.678263398,
						5.678263398};
				break;
			}
			case 1:{
				num=new double[]{ 7373.3810965421,
						1,
						7373.3810965421,
						41868,
						3344.5094385662,
						36000,
						41868,
						41868};
				break;
			}
			case 2:{
				num=new double[]{ 1,
						0.00013562299125824,
						1,
						5.678263398,
						0.45359237434977,
						4.8824276852966,
						5.678263398,
						5.678263398};
				break;
			}
			case 3:{
				// Rows 3, 6 and 7 must stay identical and keep 1 at indices 3, 6 and 7; changing
				// one without the others makes conversions among those units disagree.
				num=new double[]{ 0.17611018191798,
						2.388458966275E-5,
						0.17611018191798,
						1,
						0.079882235563347,
						0.85984522785899,
						1,
						1};
				break;
			}
			case 4:{
				num=new double[]{ 2.2046226007073,
						0.00029899751170345,
						2.2046226007073,
						12.51842782,
						1,
						10.763910421324,
						12.51842782,
						12.51842782};
				break;
			}
			case 5:{
				num=new double[]{ 0.20481614157061,
						0.000027777777777778,
						0.20481614157061,
						1.163,
						0.092903039960173,
						1,
						1.163,
						1.163};
				break;
			}
			case 6:{
				num=new double[]{ 0.17611018191798,
						2.388458966275E-5,
						0.17611018191798,
						1,
						0.079882235563347,
						0.85984522785899,
						1,
						1};
				break;
			}
			case 7:{
				num=new double[]{ 0.17611018191798,
						2.388458966275E-5,
						0.17611018191798,
						1,
						0.079882235563347,
						0.85984522785899,
						1,
						1};
				break;
			}
		}
		return num;
	}
}
