/*
 * Returns one row of a 21-by-21 table of conversion factors, picked by the source index pos; the
 * caller then reads the entry at the target index. The rows mirror each other: entry j of row i is
 * the reciprocal of entry i of row j, and entry pos of row pos is 1. Adjacent indices 7 through 13
 * differ by a factor of 10, and every other adjacent pair differs by 1000.
 */
package com.quabera.app.enotesclassiclite;

public class Metric_Unit {
	
	/**
	 * Valid pos values are 0 to 20. For example, pos 7 gives 0.1 at index 8 and pos 8 gives 10 at
	 * index 7, which is the reciprocal pair. From index 13 to 14 the step is 1000 again, so pos 13
	 * holds 0.001 at index 14.
	 */
	public double[] getNums(int pos){
		// This array is kept only when pos is outside 0 to 20, because no case matches then, so
		// the caller gets 21 zeros rather than an exception.
		double [] num = new double[21];
		    
		 switch(pos){
		 	case 0: num = new double[] { 1, 0.001, 1e-6, 1e-9, 1e-12, 1e-15, 1e-18, 1e-21, 1e-22, 1e-23, 1e-24, 1e-25, 1e-26, 1e-27, 1e-30, 1e-33, 1e-36, 1e-39, 1e-42, 1e-45, 1e-48 };
		 			break;
		 	case 1: num = new double[] { 1e3, 1, 0.001, 1e-6, 1e-9, 1e-12, 1e-15, 1e-18, 1e-19, 1e-20, 1e-21, 1e-22, 1e-23, 1e-24, 1e-27, 1e-30, 1e-33, 1e-36, 1e-39, 1e-42, 1e-45 };
		 			break;
		 	case 2: num = new double[] { 1e6, 1e3, 1, 0.001, 1e-6, 1e-9, 1e-12, 1e-15, 1e-16, 1e-17, 1e-18, 1e-19, 1e-20, 1e-21, 1e-24, 1e-27, 1e-30, 1e-33, 1e-36, 1e-39, 1e-42 };
		 			break;
		 	case 3: num = new double[] { 1e9, 1e6, 1e3, 1, 0.001, 1e-6, 1e-9, 1e-12, 1e-13, 1e-14, 1e-15, 1e-16, 1e-17, 1e-18, 1e-21, 1e-24, 1e-27, 1e-30, 1e-33, 1e-36, 1e-39 };
		 			break;
		 	case 4: num = new double[] { 1e12, 1e9, 1e6, 1e3, 1, 0.001, 1e-6, 1e-9, 1e-10, 1e-11, 1e-12, 1e-13, 1e-14, 1e-15, 1e-18, 1e-21, 1e-24, 1e-27, 1e-30, 1e-33, 1e-36 };
		 			break;
		 	case 5: num = new double[] { 1e15, 1e12, 1e9, 1e6, 1e3, 1, 0.001, 1e-6, 1e-7, 1e-8, 1e-9, 1e-10, 1e-11, 1e-12, 1e-15, 1e-18, 1e-21, 1e-24, 1e-27, 1e-30, 1e-33 };
		 			break;
		 	case 6: num = new double[] { 1e18, 1e15, 1e12, 1e9, 1e6, 1e3, 1, 0.001, 1e-4, 1e-5, 1e-6, 1e-7, 1e-8, 1e-9, 1e-12, 1e-15, 1e-18, 1e-21, 1e-24, 1e-27, 1e-30 };
		 			break;
		 	case 7: num = new double[] { 1e21, 1e18, 1e15, 1e12, 1e9, 1e6, 1e3, 1, 0.1, 0.01, 0.001, 1e-4, 1e-5, 1e-6, 1e-9, 1e-12, 1e-15, 1e-18, 1e-21, 1e-24, 1e-27 };
		 			break;
		 	// The 10-step span shifts the exponents in this row's first columns, so pos 8 index 0
		 	// is 1e22 rather than 1e24.
		 	case 8: num = new double[] { 1e22, 1e19, 1e16, 1e13, 1e10, 1e7, 1e4, 10, 1, 0.1, 0.01, 0.001, 1e-4, 1e-5, 1e-8, 1e-11, 1e-14, 1e-17, 1e-20, 1e-23, 1e-26 };
							break;
		 	case 9: num = new double[] { 1e23, 1e20, 1e17, 1e14, 1e11, 1e8, 1e5, 100, 10, 1, 0.1, 0.01, 0.001, 1e-4, 1e-7, 1e-10, 1e-13, 1e-16, 1e-19, 1e-22, 1e-25 };
		 					break;
		 	case 10: num = new double[] { 1e24, 1e21, 1e18, 1e15, 1e12, 1e9, 1e6, 1e3, 100, 10, 1, 0.1, 0.01, 0.001, 1e-6, 1e-9, 1e-12, 1e-15, 1e-18, 1e-21, 1e-24 };
		 					 break;
		 	case 11: num = new double[] { 1e25, 1e22, 1e19, 1e16, 1e13, 1e10, 1e7, 1e4, 1e3, 100, 10, 1, 0.1, 0.01, 1e-5, 1e-8, 1e-11, 1e-14, 1e-17, 1e-20, 1e-23 };
		 		 					 break;
		 	case 12: num = new double[] { 1e26, 1e23, 1e20, 1e17, 1e14, 1e11, 1e8, 1e5, 1e4, 1e3, 100, 10, 1, 0.1, 1e-4, 1e-7, 1e-10, 1e-13, 1e-16, 1e-19, 1e-22 };
		 						break;
		 	case 13: num = new double[] { 1e27, 1e24, 1e21, 1e18, 1e15, 1e12, 1e9, 1e6, 1e5, 1e4, 1e3, 100, 10, 1, 0.001, 1e-6, 1e-9, 1e-12, 1e-15, 1e-18, 1e-21 };
		 	 			break;
		 	case 14: num = new double[] { 1e30, 1e27, 1e24, 1e21, 1e18, 1e15, 1e12, 1e9, 1e8, 1e7, 1e6, 1e5, 1e4, 1e3, 1, 0.001, 1e-6, 1e-9, 1e-12, 1e-15, 1e-18 };
		 			break;	
		 	case 15: num = new double[] { 1e33, 1e30, 1e27, 1e24, 1e21, 1e18, 1e15, 1e12, 1e11, 1e10, 1e9, 1e8, 1e7, 1e6, 1e3, 1, 0.001, 1e-6, 1e-9, 1e-12, 1e-15 };
		 	 			break;		
		 	case 16: num = new double[] { 1e36, 1e33, 1e30, 1e27, 1e24, 1e21, 1e18, 1e15, 1e14, 1e13, 1e12, 1e11, 1e10, 1e9, 1e6, 1e3, 1, 0.001, 1e-6, 1e-9, 1e-12 };
		 	 			break;		
		 	case 17: num = new double[] { 1e39, 1e36, 1e33, 1e30, 1e27, 1e24, 1e21, 1e18, 1e17, 1e16, 1e15, 1e14, 1e13, 1e12, 1e9, 1e6, 1e3, 1, 0.001, 1e-6, 1e-9 };
		 	 			break;		
		 	case 18: num = new double[] { 1e42, 1e39, 1e36, 1e33, 1e30, 1e27, 1e24, 1e21, 1e20, 1e19, 1e18, 1e17, 1e16, 1e15, 1e12, 1e9, 1e6, 1e3, 1, 0.001, 1e-6 };
		 	 			break;		
		 	case 19: num = new double[] { 1e45, 1e42, 1e39, 1e36, 1e33, 1e30, 1e27, 1e24, 1e23, 1e22, 1e21, 1e20, 1e19, 1e18, 1e15, 1e12, 1e9, 1e6, 1e3, 1, 0.001 };
		 	 			break;		
		 	case 20: num = new double[] { 1e48, 1e45, 1e42, 1e39, 1e36, 1e33, 1e30, 1e27, 1e26, 1e25, 1e24, 1e23, 1e22, 1e21, 1e18, 1e15, 1e12, 1e9, 1e6, 1e3, 1 };
		 	 			break;				
        }
		 // Each case builds a new array, so a caller that changes the returned row does not affect
		 // later calls.
		 return num;
	}
	
}
