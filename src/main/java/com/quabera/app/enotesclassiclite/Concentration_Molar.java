/*
 * Supplies rows of conversion factors among 27 molar concentration units. getNums takes the index
 * of one unit and returns a newly built row whose entry j relates that unit to unit j. Nothing is
 * kept between calls, and each call builds a fresh array, so a caller may change a row without
 * affecting later calls. The table is reciprocal: row 0 entry 1 is 1000 and row 1 entry 0 is 1e-3.
 * Each row holds 1 at its own index.
 */
package com.quabera.app.enotesclassiclite;

public class Concentration_Molar {													//mol/dm3 list

		// row of conversion factors for the unit at pos
		public double[] getNums(int pos) {
			// This zero-filled 27-entry array is returned only when pos falls outside 0 to 26;
			// each listed case replaces it with its own literal row.
			double[] num = new double[27];

			// The case number is the index of the source unit, and entries inside each row follow
			// the same unit order, so both must stay aligned if a unit is added or moved.
			switch (pos) {
			case 0:
				// Row for unit 0, laid out as groups of 4, 4, 4, 4, 3, 3, 3 and 2 for 27 entries;
				// the rows below keep the same count and grouping.
				num = new double[] {1,1000,1000000,1000000000,
							1000,1000000,1e9,1e12,
							1e-3,1,1000,1000000,
							1000,1e-3,1,1000,
							1e-3,1e-6,1e-9,
							1e-6,1e-3,1,
							1000,1,1e-3,
							1e-6,1e-9};
				break;
			case 1:
				// Row 1 is row 0 divided by 1000 entry by entry: 1000 becomes 1 at index 1 and 1
				// becomes 1e-3 at index 0.
				num = new double[] {1e-3,1,1000,1000000,
							1,1000,1000000,1e9,
							1e-6,1e-3,1,1000,
							1,1e-6,1e-3,1,
							1e-6,1e-9,1e-12,
							1e-9,1e-6,1e-3,
							1,1e-3,1e-6,
							1e-9,1e-12};
				break;
			case 2:
				num = new double[] {1e-6,1e-3,1,1000,
							1e-3,1,1000,1e6,
							1e-9,1e-6,1e-3,1,
							1e-3,1e-9,1e-6,1e-3,
							1e-9,1e-12,1e-15,
							1e-12,1e-9,1e-6,
							1e-3,1e-6,1e-9,
							1e-12,1e-15};
				break;
			case 3:
				num = new double[] {1e-9,1e-6,1e-3,1,
							1e-6,1e-3,1,1e3,
							1e-12,1e-9,1e-6,1e-3,
							1e-6,1e-12,1e-9,1e-6,
							1e-12,1e-15,1e-18,
							1e-15,1e-12,1e-9,
							1e-6,1e-9,1e-12,
							1e-15,1e-18};
				break;
			case 4:
				num = new double[] {1e-3,1,1000,1000000,
							1,1000,1000000,1e9,
							1e-6,1e-3,1,1000,
							1,1e-6,1e-3,1,
							1e-6,1e-9,1e-12,
							1e-9,1e-6,1e-3,
							1,1e-3,1e-6,
							1e-9,1e-12};
				break;
			case 5:
				num = new double[] {1e-6,1e-3,1,1000,
							1e-3,1,1000,1e6,
							1e-9,1e-6,1e-3,1,
							1e-3,1e-9,1e-6,1e-3,
							1e-9,1e-12,1e-15,
							1e-12,1e-9,1e-6,
							1e-3,1e-6,1e-9,
							1e-12,1e-15};
				break;
			case 6:
				num = new double[] {1e-9,1e-6,1e-3,1,
							1e-6,1e-3,1,1e3,
							1e-12,1e-9,1e-6,1e-3,
							1e-6,1e-12,1e-9,1e-6,
							1e-12,1e-15,1e-18,
							1e-15,1e-12,1e-9,
							1e-6,1e-9,1e-12,
							1e-15,1e-18};
				break;
			case 7:
				num = new double[] {1e-12,1e-9,1e-6,1e-3,
							1e-9,1e-6,1e-3,1,
							1e-15,1e-12,1e-9,1e-6,
							1e-9,1e-15,1e-12,1e-9,
							1e-15,1e-18,1e-21,
							1e-18,1e-15,1e-12,
							1e-9,1e-12,1e-15,
							1e-18,1e-21};
				break;
			case 8:
				// Row 8 is row 0 multiplied by 1000; its entry 0 of 1e3 pairs with row 0 entry 8
				// of 1e-3.
				num = new double[] {1e3,1e6,1e9,1e12,
							1e6,1e9,1e12,1e15,
							1,1e3,1e6,1e9,
							1e6,1,1e3,1e6,
							1,1e-3,1e-6,
							1e-3,1,1e3,
							1e6,1e3,1,
							1e-3,1e-6};
				break;
			case 9:
				// Rows 9, 14, 21 and 23 hold the same values as row 0, so those units share every
				// factor with unit 0.
				num = new double[] {1,1000,1000000,1000000000,
							1000,1000000,1e9,1e12,
							1e-3,1,1000,1000000,
							1000,1e-3,1,1000,
							1e-3,1e-6,1e-9,
							1e-6,1e-3,1,
							1000,1,1e-3,
							1e-6,1e-9};
				break;
			case 10:
				num = new double[] {1e-3,1,1000,1000000,
							1,1000,1000000,1e9,
							1e-6,1e-3,1,1000,
							1,1e-6,1e-3,1,
							1e-6,1e-9,1e-12,
							1e-9,1e-6,1e-3,
							1,1e-3,1e-6,
							1e-9,1e-12};
				break;
			case 11:
				num = new double[] {1e-6,1e-3,1,1000,
							1e-3,1,1000,1e6,
							1e-9,1e-6,1e-3,1,
							1e-3,1e-9,1e-6,1e-3,
							1e-9,1e-12,1e-15,
							1e-12,1e-9,1e-6,
							1e-3,1e-6,1e-9,
							1e-12,1e-15};
				break;
			case 12:
				num = new double[] {1e-3,1,1000,1000000,
							1,1000,1000000,1e9,
							1e-6,1e-3,1,1000,
							1,1e-6,1e-3,1,
							1e-6,1e-9,1e-12,
							1e-9,1e-6,1e-3,
							1,1e-3,1e-6,
							1e-9,1e-12};
				break;
			case 13:
				num = new double[] {1e3,1e6,1e9,1e12,
							1e6,1e9,1e12,1e15,
							1,1e3,1e6,1e9,
							1e6,1,1e3,1e6,
							1,1e-3,1e-6,
							1e-3,1,1e3,
							1e6,1e3,1,
							1e-3,1e-6};
				break;
			case 14:
				num = new double[] {1,1000,1000000,1000000000,
							1000,1000000,1e9,1e12,
							1e-3,1,1000,1000000,
							1000,1e-3,1,1000,
							1e-3,1e-6,1e-9,
							1e-6,1e-3,1,
							1000,1,1e-3,
							1e-6,1e-9};
				break;
			case 15:
				num = new double[] {1e-3,1,1000,1000000,
							1,1000,1000000,1e9,
							1e-6,1e-3,1,1000,
							1,1e-6,1e-3,1,
							1e-6,1e-9,1e-12,
							1e-9,1e-6,1e-3,
							1,1e-3,1e-6,
							1e-9,1e-12};
				break;
			case 16:
				num = new double[] {1000,1e6,1e9,1e12,
							1e6,1e9,1e12,1e15,
							1,1e3,1e6,1e9,
							1e6,1,1e3,1e6,
							1,1e-3,1e-6,
							1e-3,1,1e3,
							1e6,1e3,1,
							1e-3,1e-6};
				break;
			case 17:
				// Row 17 is row 0 scaled by 1e6, and rows 18 and 26 scale it by 1e9, reaching
				// 1e21. Row 7 scales it by 1e-12, down to 1e-21, which still lies well inside
				// double range.
				num = new double[] {1e6,1e9,1e12,1e15,
							1e9,1e12,1e15,1e18,
							1e3,1e6,1e9,1e12,
							1e9,1e3,1e6,1e9,
							1e3,1,1e-3,
							1,1e3,1e6,
							1e9,1e6,1e3,
							1,1e-3};
				break;
			case 18:
				num = new double[] {1e9,1e12,1e15,1e18,
							1e12,1e15,1e18,1e21,
							1e6,1e9,1e12,1e15,
							1e12,1e6,1e9,1e12,
							1e6,1e3,1,
							1e3,1e6,1e9,
							1e12,1e9,1e6,
							1e3,1};
				break;
			case 19:
				num = new double[] {1e6,1e9,1e12,1e15,
							1e9,1e12,1e15,1e18,
							1e3,1e6,1e9,1e12,
							1e9,1e3,1e6,1e9,
							1e3,1,1e-3,
							1,1e3,1e6,
							1e9,1e6,1e3,
							1,1e-3};
				break;
			case 20:
				num = new double[] {1000,1e6,1e9,1e12,
							1e6,1e9,1e12,1e15,
							1,1e3,1e6,1e9,
							1e6,1,1e3,1e6,
							1,1e-3,1e-6,
							1e-3,1,1e3,
							1e6,1e3,1,
							1e-3,1e-6};
				break;
			case 21:
				num = new double[] {1,1000,1e6,1e9,
							1000,1e6,1e9,1e12,
							1e-3,1,1000,1e6,
							1000,1e-3,1,1000,
							1e-3,1e-6,1e-9,
							1e-6,1e-3,1,
							1000,1,1e-3,
							1e-6,1e-9};
				break;
			case 22:
				num = new double[] {1e-3,1,1000,1e6,
							1,1000,1e6,1e9,
							1e-6,1e-3,1,1000,
							1,1e-6,1e-3,1,
							1e-6,1e-9,1e-12,
							1e-9,1e-6,1e-3,
							1,1e-3,1e-6,
							1e-9,1e-12};
				break;
			case 23:
				num = new double[] {1,1000,1e6,1e9,
							1000,1e6,1e9,1e12,
							1e-3,1,1000,1e6,
							1000,1e-3,1,1000,
							1e-3,1e-6,1e-9,
							1e-6,1e-3,1,
							1000,1,1e-3,
							1e-6,1e-9};
				break;
			case 24:
				num = new double[] {1e3,1e6,1e9,1e12,
							1e6,1e9,1e12,1e15,
							1,1e3,1e6,1e9,
							1e6,1,1e3,1e6,
							1,1e-3,1e-6,
							1e-3,1,1e3,
							1e6,1e3,1,
							1e-3,1e-6};
				break;
			case 25:
				num = new double[] {1e6,1e9,1e12,1e15,
							1e9,1e12,1e15,1e18,
							1e3,1e6,1e9,1e12,
							1e9,1e3,1e6,1e9,
							1e3,1,1e-3,
							1,1e3,1e6,
							1e9,1e6,1e3,
							1,1e-3};
				break;
			case 26:
				num = new double[] {1e9,1e12,1e15,1e18,
							1e12,1e15,1e18,1e21,
							1e6,1e9,1e12,1e15,
							1e12,1e6,1e9,1e12,
							1e6,1e3,1,
							1e3,1e6,1e9,
							1e12,1e9,1e6,
							1e3,1};
				break;
			// An index outside 0 to 26 returns the all-zero default row rather than throwing, so
			// any product with its entries comes out as 0.
			default: break;

			}
			return num;
		}
}
