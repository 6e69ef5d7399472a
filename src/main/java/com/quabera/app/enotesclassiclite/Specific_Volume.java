/*
 * Supplies conversion-factor rows for seven units through getNums, with 1 at index pos in each
 * row. Rows 0 and 6 are identical, as are rows 3 and 5, and within every row indexes 0 and 6
 * match, as do 3 and 5, so editing one needs its twin edited too. Entry [1][2] is 0.45359237456859
 * and [2][1] is its reciprocal, 2.2046225996438.
 */
package com.quabera.app.enotesclassiclite;

public class Specific_Volume {

	/* 
	 * 1M3 = 0.03531466672F3 
	 * 1M3 = 0.016018463534623A3 
	 * 1M3 = 1000L 
	 * 1M3 = 0.09977637365AM2 
	 * 1M3 = 0.001H2 
	 * 0.001W3 = 1G3
	 */

	public double[] getNums(int pos){

		// A pos outside 0 to 6 matches no case and returns seven zeros.
		double num[] = new double[7];

		switch(pos){
		case 0:
			num[0] = 1.0;    	//M³
			num[1] = 0.03531466672;    //F³
			num[2] = 0.016018463534623; //a³
			num[3] = 0.001;    //L
			num[4] = 0.09977637365; //aM²
			num[5] = 0.001;    //H²
			num[6] = 1.0;       //G³

			break;

		case 1:
			// Row 1 is row 3 scaled by 0.028316846593194: for example, 1000 × 0.028316846593194 =
			// 28.316846593194, and 35.31466672 × 0.028316846593194 ≈ 1.
			num[0] = 28.316846593194;
			num[1] = 1.0;
			num[2] = 0.45359237456859;
			num[3] = 0.028316846593194;
			num[4] = 2.8253522662722;
			num[5] = 0.028316846593194;
			num[6] = 28.316846593194;

			break;

		case 2:
			num[0] = 62.42795995;
			num[1] = 2.2046225996438;
			num[2] = 1.0;
			num[3] = 0.06242795995;
			num[4] = 6.2288354581784;
			num[5] = 0.06242795995;
			num[6] = 62.42795995;

			break;

		case 3:
			num[0] = 1000.0;
			num[1] = 35.31466672;
			num[2] = 16.018463534623;
			num[3] = 1.0;
			num[4] = 99.77637365;
			num[5] = 1.0;
			num[6] = 1000.0;

			break;

		case 4:
			num[0] = 10.022412755828;
			num[1] = 0.35393816620234;
			num[2] = 0.16054365325817;
			num[3] = 0.010022412755828;
			num[4] = 1.0;
			num[5] = 0.010022412755828;
			num[6] = 10.022412755828;

			break;

		case 5:
			num[0] = 1000.0;
			num[1] = 35.31466672;
			num[2] = 16.018463534623;
			num[3] = 1.0;
			num[4] = 99.77637365;
			num[5] = 1.0;
			num[6] = 1000.0;

			break;

		case 6:
			num[0] = 1.0;
			num[1] = 0.03531466672;
			num[2] = 0.016018463534623;
			num[3] = 0.001;
			num[4] = 0.09977637365;
			num[5] = 0.001;
			num[6] = 1.0;

			break;
		}

		return num;
	}
}
