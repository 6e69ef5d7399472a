package com.quabera.app.enotesclassiclite;

public class Specific_Heat_Capacity {

	/*
	 *  y = 
	 *  1BTU 							0.55555555555556C Change 
	 *  0.55555555555556F 				1F 
	 *  0.55555555555556K 				1K 
	 *  0.55555555555556R 				1R 
	 *  0.55555555555556N 				2.326 kJ/kg*°C 
	 *  2326J/kg*°C 					2326J/kg*K 
	 *  2326Ws/kg*°C  					0.55555555555556cal/g*°C 
	 *  2.326 J/g*°C 					  2.326J/g*°C 
	 */
	
	public double[] getNums(int pos){
		
		// One slot per unit named in the trailing comments; a pos outside 0 to 10 leaves all
		// eleven slots at zero.
		double num[] = new double[11];
		
		// Rows repeat: 1 to 4 and 8 are identical, as are 5, 9 and 10, and 6 and 7. Editing one
		// row means editing its copies too.
		switch(pos){
		case 0:
			// Slot 0 is always 1.8 times slot 1; in row 5, 0.42992 / 0.23885 gives 1.8.
			num[0] = 1.0;// - BTU
			// Within every row, slots 1 to 4 and 8 hold one value and slots 5, 9 and 10 hold
			// another.
			num[1] = 0.55555555555556;// - °C 
			num[2] = 0.55555555555556;// - K 
			num[3] = 0.55555555555556;// - R 
			num[4] = 0.55555555555556;// - N 
			num[5] = 2.326;//  - kJ/kg*°C 
			// In every row slots 6 and 7 are 1000 times slot 5, as 2.326 becomes 2326 here.
			num[6] = 2326.0;// - J/kg*°C 
			num[7] = 2326.0;// - J/kg*K 
			num[8] = 0.55555555555556;// - cal/g*°C 
			num[9] = 2.326;// - J/g*°C 
			num[10] = 2.326;// - Ws/kg*°C
			
			break;
		
		case 1:
			num[0] = 1.8;// - BTU
			num[1] = 1.0;// - °C 
			num[2] = 1.0;// - K 
			num[3] = 1.0;// - R 
			num[4] = 1.0;// - N 
			num[5] = 4.1868;// - kJ/kg*°C 
			num[6] = 4186.8;// - J/kg*°C 
			num[7] = 4186.8;// - J/kg*K 
			num[8] = 1.0;// - cal/g*°C 
			num[9] = 4.1868;// - J/g*°C 
			num[10] = 4.1868;//  - Ws/kg*°C
			
			break;
			
		case 2:
			num[0] = 1.8;// - BTU
			num[1] = 1.0;// - °C 
			num[2] = 1.0;// - K 
			num[3] = 1.0;// - R 
			num[4] = 1.0;// - N 
			num[5] = 4.1868;// - kJ/kg*°C 
			num[6] = 4186.8;// - J/kg*°C 
			num[7] = 4186.8;// - J/kg*K 
			num[8] = 1.0;// - cal/g*°C 
			num[9] = 4.1868;// - J/g*°C 
			num[10] = 4.1868;//  - Ws/kg*°C
			
			break;
			
		case 3:
			num[0] = 1.8;// - BTU
			num[1] = 1.0;// - °C 
			num[2] = 1.0;// - K 
			num[3] = 1.0;// - R 
			num[4] = 1.0;// - N 
			num[5] = 4.1868;// - kJ/kg*°C 
			num[6] = 4186.8;// - J/kg*°C 
			num[7] = 4186.8;// - J/kg*K 
			num[8] = 1.0;// - cal/g*°C 
			num[9] = 4.1868;// - J/g*°C 
			num[10] = 4.1868;//  - Ws/kg*°C
			
			break;
			
		case 4:
			num[0] = 1.8;// - BTU
			num[1] = 1.0;// - °C 
			num[2] = 1.0;// - K 
			num[3] = 1.0;// - R 
			num[4] = 1.0;// - N 
			num[5] = 4.1868;// - kJ/kg*°C 
			num[6] = 4186.8;// - J/kg*°C 
			num[7] = 4186.8;// - J/kg*K 
			num[8] = 1.0;// - cal/g*°C 
			num[9] = 4.1868;// - J/g*°C 
			num[10] = 4.1868;//  - Ws/kg*°C
			
			break;
			
		case 5:
			num[0] = 0.42992261392949;// - BTU
			num[1] = 0.2388458966275;// - °C 
			num[2] = 0.2388458966275;// - K 
			num[3] = 0.2388458966275;// - R 
			num[4] = 0.2388458966275;// - N 
			num[5] = 1.0;// - kJ/kg*°C 
			num[6] = 1000.0;// - J/kg*°C 
			num[7] = 1000.0;// - J/kg*K 
			num[8] = 0.2388458966275;// - cal/g*°C 
			num[9] = 1.0;// - J/g*°C 
			num[10] = 1.0;//  - Ws/kg*°C
			
			break;
			
		// Row 6 is row 5 divided by 1000: 1.0 kJ/kg*°C becomes 0.001 and 1000 J/kg*°C becomes 1.
		case 6:
			num[0] = 0.00042992261392949;// - BTU
			num[1] = 0.0002388458966275;// - °C 
			num[2] = 0.0002388458966275;// - K 
			num[3] = 0.0002388458966275;// - R 
			num[4] = 0.0002388458966275;// - N 
			num[5] = 0.001;// - kJ/kg*°C 
			num[6] = 1.0;// - J/kg*°C 
			num[7] = 1.0;// - J/kg*K 
			num[8] = 0.0002388458966275;// - cal/g*°C 
			num[9] = 0.001;// - J/g*°C 
			num[10] = 0.001;//  - Ws/kg*°C
			
			break;
			
		case 7:
			num[0] = 0.00042992261392949;// - BTU
			num[1] = 0.0002388458966275;// - °C 
			num[2] = 0.0002388458966275;// - K 
			num[3] = 0.0002388458966275;// - R 
			num[4] = 0.0002388458966275;// - N 
			num[5] = 0.001;// - kJ/kg*°C 
			num[6] = 1.0;// - J/kg*°C 
			num[7] = 1.0;// - J/kg*K 
			num[8] = 0.0002388458966275;// - cal/g*°C 
			num[9] = 0.001;// - J/g*°C 
			num[10] = 0.001;//  - Ws/kg*°C
			
			break;
			
		case 8:
			num[0] = 1.8;// - BTU
			num[1] = 1.0;// - °C 
			num[2] = 1.0;// - K 
			num[3] = 1.0;// - R 
			num[4] = 1.0;// - N 
			num[5] = 4.1868;// - kJ/kg*°C 
			num[6] = 4186.8;// - J/kg*°C 
			num[7] = 4186.8;// - J/kg*K 
			num[8] = 1.0;// - cal/g*°C 
			num[9] = 4.1868;// - J/g*°C 
			num[10] = 4.1868;//  - Ws/kg*°C
			
			break;
			
		case 9:
			num[0] = 0.42992261392949;// - BTU
			num[1] = 0.2388458966275;// - °C 
			num[2] = 0.2388458966275;// - K 
			num[3] = 0.2388458966275;// - R 
			num[4] = 0.2388458966275;// - N 
			num[5] = 1.0;// - kJ/kg*°C 
			num[6] = 1000.0;// - J/kg*°C 
			num[7] = 1000.0;// - J/kg*K 
			num[8] = 0.2388458966275;// - cal/g*°C 
			num[9] = 1.0;// - J/g*°C 
			num[10] = 1.0;//  - Ws/kg*°C
			
			break;
			
		case 10:
			num[0] = 0.42992261392949;// - BTU
			num[1] = 0.2388458966275;// - °C 
			num[2] = 0.2388458966275;// - K 
			num[3] = 0.2388458966275;// - R 
			num[4] = 0.2388458966275;// - N 
			num[5] = 1.0;// - kJ/kg*°C 
			num[6] = 1000.0;// - J/kg*°C 
			num[7] = 1000.0;// - J/kg*K 
			num[8] = 0.2388458966275;// - cal/g*°C 
			num[9] = 1.0;// - J/g*°C 
			num[10] = 1.0;//  - Ws/kg*°C
			
			break;
		}
		
		return num;
	}
}
