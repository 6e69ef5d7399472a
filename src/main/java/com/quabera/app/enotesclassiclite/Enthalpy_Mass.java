/*
 * Supplies nine-entry factor rows for nine unit positions, each holding 1 at its own index.
 * Entries roughly mirror as reciprocals across rows: row 0 has 1000 at index 1 and row 1 has .001
 * at index 0. Rows 2 and 3 match.
 */
package com.quabera.app.enotesclassiclite;

public class Enthalpy_Mass {
	// Returns the conversion factors for the unit at the given position
	public double[] getNums(int pos) {
    	// A pos outside 0 to 8 falls through the switch and returns nine zeros.
    	int size=9;
    	double[] num=new double[size];

		switch (pos) {
		case 0:
			num=new double[]{
				 1,1000,0.2388458966275,0.2388458966275,0.4299207656029,1.15057e7,334.6080017089844,0.00963709969073534
				,1};
			break;
		case 1:
			num=new double[]{
					 .001,1,0.0002388,0.0002388,0.0004299,11505.7,0.33460800170898436,9.63709969073534e-6,.001};
			break;
		case 2:
			num=new double[]{
					 4.187,4186.8,1.,1.,1.8,4.813979610141787e7,1399.9983465737323,0.04032158096604609,4.183995419784791};
			break;
		case 3:
			num=new double[]{
					 4.187,4186.8,1.,1.,1.8,4.813979610141787e7,1399.9983465737323,0.04032158096604609,4.183995419784791};
			break;
		case 4:
			num=new double[]{
					 2.326,2326.01,0.5556,0.5556,1.,2.6744381004654374e7,777.7783085697629,0.022400920057785514,2.3244462314030763};
			break;
		case 5:
			num=new double[]{
					 8.691344290221368e-8,8.691344290221368e-5,2.077283414107661e-8,2.077283414107661e-8,3.739103177695413e-8,1,2.9081933451157632e-5,8.375935137136671e-10,8.691344290221368e-8};
			break;
		case 6:
			num=new double[]{
					 0.002988571686548372,2.9885716865483722,0.000714286557871541,0.000714286557871541,0.0012857134082832357,34385.6092539196,1.,2.8801163276175713e-5,0.002988571686548372};
			break;
		case 7:
			num=new double[]{
					 103.76565897324416,103765.65897324416,24.800614857886593,24.800614857886593,44.64102355708585,1.1938965424484553e9,34720.81979505317,1,103.76565897324416};
			break;

		
		// Repeats case 0's values, so positions 0 and 8 give the same factors, each with 1 at both
		// index 0 and index 8.
		case 8:
			num=new double[]{
					 1,1000,0.2388458966275,0.2388458966275,0.4299207656029,1.15057e7,334.6080017089844,0.00963709969073534
					,1};
			break;
		}
		
		return num;
	}
}
