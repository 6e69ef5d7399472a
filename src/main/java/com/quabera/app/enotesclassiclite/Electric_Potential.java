/*
 * Returns a row of ten ratio factors for each unit position. Each row has 1 at its own index, and
 * entry j of row i is about the reciprocal of entry i of row j. Rows 0 and 1, 6 and 7, and 8 and 9
 * are identical.
 */
package com.quabera.app.enotesclassiclite;

public class Electric_Potential {
	
	public double[] getNums(int pos){
		// A pos outside 0 to 9 matches no case and returns this array of ten zeros.
		double[] num=new double[10];
		
		switch(pos){
		case 0:
			num=new double[]{1,1,1000,1000000,.001,.000001,1e-8,1e-8,299.79254355986,299.79254355986};
			break;
		case 1:
			num=new double[]{1,1,1000,1000000,.001,.000001,1e-8,1e-8,299.79254355986,299.79254355986};
			break;
		case 2:
			num=new double[]{.001,.001,1,1000,.000001,1e-9,1e-11,1e-11,.29979254355986,.29979254355986};
			break;
		case 3:
			num=new double[]{.000001,.000001,.001,1,1e-9,1e-12,1e-14,1e-14,.00029979254355986,.00029979254355986};
			break;
		case 4:
			num=new double[]{1000,1000,1000000,1000000000,1,.001,.00001,.00001,299792.54355986,299792.54355986};
			break;
		case 5:
			num=new double[]{1000000,1000000,1000000000,1e12,1000,1,.01,.01,2.9979254355986e8,2.9979254355986e8};
			break;
		case 6:
			num=new double[]{100000000,100000000,1e11,1e14,100000,100,1,1,2.9979254355986e10,2.9979254355986e10};
			break;
		case 7:
			num=new double[]{100000000,100000000,1e11,1e14,100000,100,1,1,2.9979254355986e10,2.9979254355986e10};
			break;
		case 8:
			num=new double[]{.00333564,.00333564,3.33564,3335.64,3.33564e-6,3.33564e-9,3.33564e-11,3.33564e-11,1,1};
			break;
		case 9:
			num=new double[]{.00333564,.00333564,3.33564,3335.64,3.33564e-6,3.33564e-9,3.33564e-11,3.33564e-11,1,1};
			break;
		}
		
		return num;
	}

}
