/*
 * Returns one row of a fixed 10-by-10 table of conversion factors for the unit at index pos, with
 * no state kept between calls. Entry j of row i relates unit i to unit j: the diagonal is 1 and
 * mirrored entries are reciprocals, such as 1.8 at row 1 index 0 against 0.55555555555556 at row 0
 * index 1. Several units share identical rows because their factors are equal.
 */
package com.quabera.app.enotesclassiclite;

public class Heat_Capacity{
	// conversion factors for the unit at pos
	public double[] getNums(int pos) {
		// Returned unchanged for any pos outside 0 to 9, giving ten zeros.
		double[] num = new double[10];
		switch (pos) {
			case 0:{
				num=new double[]{ 1,
						0.55555555555556,
						0.55555555555556,
						251.99576111111,
						0.55555555555556,
						1055.05585262,
						1055.05585262,
						0.25199576111111,
						1.05505585262,
						1.05505585262};
				break;
			}
			case 1:{
				// Rows 1, 2 and 4 are identical and hold 1 at indices 1, 2 and 4, so those units
				// convert to each other unchanged. Rows 5 and 6, and rows 8 and 9, pair up the
				// same way.
				num=new double[]{ 1.8,
						1,
						1,
						453.59237,
						1,
						1899.100534716,
						1899.100534716,
						0.45359237,
						1.899100534716,
						1.899100534716};
				break;
			}
			case 2:{
				num=new double[]{ 1.8,
						1,
						1,
						453.59237,
						1,
						1899.100534716,
						1899.100534716,
						0.45359237,
						1.899100534716,
						1.899100534716};
				break;
			}
			case 3:{
				num=new double[]{ 0.0039683207193278,
						0.0022046226218488,
						0.0022046226218488,
						1,
						0.0022046226218488,
						4.1868,
						4.1868,
						0.001,
						0.0041868,
						0.0041868};
				break;
			}
			case 4:{
				num=new double[]{ 1.8,
						1,
						1,
						453.59237,
						1,
						1899.100534716,
						1899.100534716,
						0.45359237,
						1.899100534716,
						1.899100534716};
				break;
			}
			case 5:{
				// Row 5 index 8 is 0.001 while row 8 index 5 is 1000, the reciprocal pairing that
				// any edited entry must keep with its mirror.
				num=new double[]{ 0.00094781712031332,
						0.00052656506684073,
						0.00052656506684073,
						0.2388458966275,
						0.00052656506684073,
						1,
						1,
						0.0002388458966275,
						0.001,
						0.001};
				break;
			}
			case 6:{
				num=new double[]{ 0.00094781712031332,
						0.00052656506684073,
						0.00052656506684073,
						0.2388458966275,
						0.00052656506684073,
						1,
						1,
						0.0002388458966275,
						0.001,
						0.001};
				break;
			}
			case 7:{
				num=new double[]{ 3.9683207193278,
						2.2046226218488,
						2.2046226218488,
						1000,
						2.2046226218488,
						4186.8,
						4186.8,
						1,
						4.1868,
						4.1868};
				break;
			}
			case 8:{
				num=new double[]{ 0.94781712031332,
						0.52656506684073,
						0.52656506684073,
						238.8458966275,
						0.52656506684073,
						1000,
						1000,
						0.2388458966275,
						1,
						1};
				break;
			}
			case 9:{
				num=new double[]{ 0.94781712031332,
						0.52656506684073,
						0.52656506684073,
						238.8458966275,
						0.52656506684073,
						1000,
						1000,
						0.2388458966275,
						1,
						1};
				break;
			}
		}
		return num;
	}
}
