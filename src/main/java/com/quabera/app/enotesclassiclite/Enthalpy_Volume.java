/*
 * Supplies five-entry factor rows for five unit positions, each with 1 at its own index and
 * reciprocal mirror entries, such as 1000 and .001 between rows 0 and 1.
 */
package com.quabera.app.enotesclassiclite;

public class Enthalpy_Volume {
	// Returns the conversion factors for the unit at the given position
	public double[] getNums(int pos) {
    	// An unmatched pos returns five zeros.
    	int size=5;
    	double[] num=new double[size];

		switch (pos) {
		case 0:
			num=new double[]{
				 1,1000,3.5878300803674,26.8392249905392,238.845896627496};
			break;
		case 1:
			num=new double[]{
				 .001,1,0.0035878300803674,0.026839224990539,0.2388458966275};
			break;
		case 2:
			num=new double[]{
				 0.27872,278.7200000000001,1,7.4806287893631,66.5711283080157};
			break;
		case 3:
			num=new double[]{
				 0.0372589,37.2589,0.1336786021814,1,8.8991353778542};
			break;
		case 4:
			num=new double[]{
				 0.0041868,4.1868,0.015021526980482,0.11237046719039,1};
			break;
		}
		
		return num;
	}
}
