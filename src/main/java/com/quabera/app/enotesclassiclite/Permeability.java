/*
 * Returns row pos of a 5-by-5 conversion table. Index pos holds 1, and mirrored entries are near
 * reciprocals; for example, row 0 index 1 is 1.7478e10 and row 1 index 0 is 5.72135e-11.
 */
package com.quabera.app.enotesclassiclite;

public class Permeability {

	public double[] getNums(int pos) {
		// Returned as five zeros when pos is outside 0 to 4.
		double [] num = new double[5];
		
		switch(pos){
		case 0:	num = new double[] { 1.0, 						1.7478392337473E10, 		1.7405682955485E10, 		6.8812705577958E11, 		6.8526475203695E11 };
				break;
		case 1:	num = new double[] { 5.7213500000000E-11, 		1.0000000000000E+00, 		9.9584004177364E-01, 		3.9370157305845E+01, 		3.9206394890666E+01 };
				break;
		case 2:	num = new double[] { 5.7452500000000E-11, 	 	1.0041773357687E+00, 	 	1.0000000000000E+00, 		3.9534619672176E+01,		3.9370173166403E+01 };
				break;
		case 3:	num = new double[] { 1.4532200000000E-12,  	 				2.5399949312662E-02,  		2.5294286584570E-02, 		1.0000000000000E+00, 		9.9584044295514E-01 };
				break;
		case 4: num = new double[] { 1.4592900000000E-12, 					2.5506043154151E-02,  		2.539993908011E-02, 		1.0041769312286E+00, 		1.0000000000000E+00 };
				break;
		}
		
		
		return num;
	}
}
