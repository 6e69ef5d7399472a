/*
 * Returns row pos of a 7-by-7 conversion table. Entry pos is 1, and entry j of row i is the
 * reciprocal of entry i of row j; for example, row 0 index 5 is 1e3 and row 5 index 0 is 0.001.
 */
package com.quabera.app.enotesclassiclite;

public class Mole {
	public double[] getNums(int pos){
		// Any pos outside 0 to 6 returns these seven zeros.
		double[] num = new double[7];
		switch(pos){
		case 0: num = new double[] {1		,	0.001	,	1e-6	,	1e-9,	1e-12,	1e3, 		1.6611295681063e-24 };
					break;
		case 1: num = new double[] {1e3 	,	1		,	0.001	,  1e-6,	1e-9,	1e6,  	1.6611295681063e-21 };			
					break;
		case 2: num = new double[] { 1e6 	,	1e3 	,	1		,  0.001,  	1e-6,	1e9, 		1.6611295681063e-18 };			
					break;
		case 3: num = new double[] { 1e9	,	1e6 	,	1e3 	,  1,  	 	0.001,	1e12, 		1.6611295681063e-15 };
					break;
		case 4: num = new double[]{ 1e12	,	1e9	,	1e6	,  1e3,   	1,  	1e15, 		1.6611295681063e-12 };
					break;
		case 5: num = new double[] {0.001	,  	1e-6	,   1e-9	,  1e-12,	1e-15, 1,			1.6611295681063e-27 };
					break;
		case 6: num = new double[] {6.02e23, 6.02e20, 6.02e17, 6.02e14, 6.02e11, 6.02e26, 1};
					break;
		}
 
		return num;
	}
}
