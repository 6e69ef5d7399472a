/*
 * Supplies seven-entry factor rows for seven unit positions, each with 1 at its own index. Entries
 * mirror as reciprocals: row 0 has .001 at index 5 and row 5 has 1e3 at index 0. Rows 2 and 3 are
 * identical.
 */
package com.quabera.app.enotesclassiclite;

public class Enthalpy_Molar {
	// Returns the conversion factors for the unit at the given position
	public double[] getNums(int pos) {
    	// Any pos outside 0 to 6 returns seven zeros.
    	int size=7;
    	double[] num=new double[size];

		switch (pos) {
		case 0:
			num=new double[]{
				 1,1000,0.2388458966275,0.2388458966275,0.4299207656029,.001,0.2388458966275e-3
			};
			break;
		case 1:
			num=new double[]{
					.001,1,0.0002388458966275,0.0002388458966275,0.0004299207656029,1.e-6,0.2388458966275e-6};
			break;
		case 2:
			num=new double[]{
					 4.1868,4186.8,1.,1.,1.7999922614262,.0041868,0.001};
			break;
		case 3:
			num=new double[]{
					 4.1868,4186.8,1.,1.,1.7999922614262,.0041868,0.001};
			break;
		case 4:
			num=new double[]{
					 2.32601,2326.01,0.55555794401452,0.55555794401452,1.,0.00232601,0.55555794401452e-3};
			break;
		case 5:
			num=new double[]{
					 1e3,1e6,238.845896627496,238.845896627496,429.9207656028994,1.,0.2388458966275};
			break;
		case 6:
			num=new double[]{
					4186.8,4186800.,1000.0000000000002,1000.0000000000002,1799.992261426219,4.1868,1.};
			break;
		}
		
		return num;
	}
}
