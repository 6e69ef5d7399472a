/*
 * getNums returns a three-entry factor row with 1 at index pos for pos 0 to 2; any other pos
 * returns zeros.
 */
package com.quabera.app.enotesclassiclite;

public class Sound {

	//y = 1b 			10dB 		1.1512779184895Np
	public double[] getNums(int pos)
	{
		double num[] = new double[3];
		
		switch(pos){
		case 0:
			num[0] = 1.0;
			num[1] = 10.0;
			num[2] = 1.1512779184895;
			break;
			
		case 1:
			// Row 1 is row 0 divided by 10.
			num[0] = 0.1;
			num[1] = 1.0;
			num[2] = 0.11512779184895;
			break;
			
		case 2:
			num[0] = 0.8686;
			num[1] = 8.686;
			num[2] = 1.0;
			break;
		}
		
		return num;
	}
	
}
