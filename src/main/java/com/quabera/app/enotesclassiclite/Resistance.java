/*
 * Supplies conversion-factor rows for six units through getNums. Row pos holds one factor per unit
 * index 0 to 5, with 1 at index pos. Entry [a][b] is about the reciprocal of [b][a]: row 0 has
 * 0.001 at index 2, and row 2 has 1000 at index 0.
 */
package com.quabera.app.enotesclassiclite;

public class Resistance {

	//y = 1v 			e-15w 		0.001kw 	e-9mw 		9.99505245e-10 ...		1.1126534560019e-21MW
	public double[] getNums(int pos){

		// A new array is made on each call. A pos outside 0 to 5 matches no case and returns six
		// zeros.
		double[] num = new double[6];

		switch(pos){
		//v
		case 0:
			num[0] = 1;
			num[1] = 1e-15;
			num[2] = 0.001;
			num[3] = 1e-9;
			num[4] = 9.99505245e-10;
			num[5] = 1.1126534560019e-21;
			break;

			//w
		case 1:
			num[0] = 1e+15;
			num[1] = 1;
			num[2] = 1e+12;
			num[3] = 1e+6;
			num[4] = 999505.245;
			num[5] = 1.1126534560019e-6;
			break;

			//kw
		case 2:
			num[0] = 1000;
			num[1] = 1e-12;
			num[2] = 1;
			num[3] = 1e-6;
			num[4] = 9.99505245e-7;
			num[5] = 1.1126534560019e-18;
			break;

			//mw
		case 3:
			num[0] = 1e+9;
			num[1] = (1e-6);
			num[2] = 1e+6;
			num[3] = 1;
			num[4] = 0.999505245;
			num[5] = 1.1126534560019e-12;
			break;

			//dc
		case 4:
			// Row 4 is row 3 scaled by 1.0004949999037: for example, 1.1126534560019e-12 ×
			// 1.0004949999037 gives about 1.1132042193555e-12.
			num[0] = 1.0004949999037e+9;
			num[1] = 1.0004949999037e-6;
			num[2] = 1.0004949999037e+6;
			num[3] = 1.0004949999037;
			num[4] = 1;
			num[5] = 1.1132042193555e-12;
			break;

			//MW
		case 5:
			num[0] = 8.987524324e+20;
			num[1] = 898752.4324;
			num[2] = 8.987524324e+17;
			num[3] = 8.987524324e+11;
			num[4] = 8.9830777014031e+11;
			num[5] = 1;
			break;
		}
		return num;
	}

}
