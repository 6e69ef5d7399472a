/*
 * Returns one row of a fixed 10-by-10 table of factors, chosen by position. In every row the
 * element at index position is 1, and each row equals row 0 divided by row 0's element at that
 * index, e.g. row 1 is row 0 divided by 0.95, so its first entry is 1.0526...
 */
package com.quabera.app.enotesclassiclite;

public class Illumination_Intensity {

	 public double[] getNums(int position) {
	
	        // A position outside 0 to 9 matches no case and returns this array of ten zeros.
	        double[] num = new double[10];
	        
	        switch (position) {
	        
	        case 0:
	        		num = new double[] {1, 0.95, 1, 1, 0.96,
	        				0.104058272632670, 1, 1.11111111111110,
	        				1, 0.1};
	        	break;
	        		
	        case 1:
	        		num = new double[] {1.05263157894740, 1, 1.05263157894740,
	        				1.05263157894740, 1.0105263157895, 	
	        				0.109535023823870, 1.05263157894740,
	        				1.16959064327490, 1.05263157894740,
	        				0.105263157894740};
	        	break;

	        case 2:
	        		// Rows 2, 3, 6 and 8 equal row 0, since row 0 already holds 1 at those
	        		// indexes.
	        		num = new double[] {1, 0.95, 1, 1, 0.96, 0.104058272632670,
	        				1, 1.11111111111110, 1, 0.1};
	        	break;
	        	
	        case 3:
	        		num = new double[] {1, 0.95, 1, 1, 0.96, 0.104058272632670,
	        				1, 1.11111111111110, 1, 0.1};
	        	break;

	        case 4:
	        		num = new double[] {1.04166666666670, 0.98958333333334,
	        				1.04166666666670, 1.04166666666670, 1, 0.108394033992370,
	        				1.04166666666670, 1.15740740740740, 1.04166666666670,
	        				0.104166666666670};
	        	break;

	        case 5:
	        		// Row 5 is row 0 times 9.61, the reciprocal of row 0's element 0.10405...
	        		num = new double[] {9.61, 9.1295, 9.61, 9.61, 9.2256, 1, 9.61,
	        				10.6777777777780, 9.61, 0.961};
	        	break;

	        case 6:
	        		num = new double[] {1, 0.95, 1, 1, 0.96, 0.104058272632670,
	        				1, 1.11111111111110, 1, 0.1};
	        	break;

	        case 7:
	        		num = new double[] {0.9, 0.855, 0.9, 0.9, 0.864,
	        				0.0936524453694070, 0.9, 1, 0.9, 0.09};
	        	break;

	        case 8:
	        		num = new double[] {1, 0.95, 1, 1, 0.96, 0.104058272632670, 1,
	        				1.11111111111110, 1, 0.1};
	        	break;

	        case 9:
	        		num = new double[] {10, 9.5, 10, 10, 9.6, 1.0405827263267, 10,
	        				11.1111111111100, 10, 1};
	        	break;

	        }
	
	        return num;
    }

}
