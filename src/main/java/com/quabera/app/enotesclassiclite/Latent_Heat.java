/*
 * Returns one row of a fixed 3-by-3 factor table, where each row is row 0 divided by row 0's
 * element at position, e.g. row 1 is row 0 times 1.8 and row 2 is row 0 divided by 2.326.
 */
package com.quabera.app.enotesclassiclite;

public class Latent_Heat {

	 public double[] getNums(int position) {
	
	        // A position outside 0 to 2 returns these three zeros.
	        double[] num = new double[3];
	        
	        switch (position) {
 
	            case 0:
	                num = new double[] { 1, 0.555555555555560, 2.326 }; 
	                break;
	
            case 1:
                num = new double[] { 1.8, 1, 4.1868 };
                break;

            case 2:
                num = new double[] { 0.429922613929490, 0.238845896627500, 1 };
                break;
                
        }
        
        return num;
    }
    
}
