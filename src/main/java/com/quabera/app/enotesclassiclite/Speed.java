package com.quabera.app.enotesclassiclite;

public class Speed {

	public double[] getNums(int pos){

		// One slot per unit in the trailing comments; a pos outside 0 to 13 leaves all fourteen
		// slots at zero.
		double num[] = new double[14];
		
		// Case order must match slot order, since each row holds 1 at its own index.
		switch(pos){
		//ft/min
		case 0:
			num[0] = 1.0;// - ft/min 
			num[1] = 60.0;// - m/min 
			num[2] = 0.0003048;// - km/min 
			num[3] = 1.097;// - km/hr 
			num[4] = 18.29;// - m/hr 
			num[5] = 0.3048;// - m/s 
			num[6] = 54.68;// - ft/s 
			num[7] = 88.0;// - ft/ms 
			num[8] = 0.0001894;// - Mi/min
			num[9] = 0.6818;// - miph 
			num[10] = 3281.0;// - rpm 
			num[11] = 328.1;// - rph 
			num[12] = 5280.0;// - rpd  
			// Slots 11 and 13 share the label rph but hold different factors, so only the index
			// tells them apart.
			num[13] = 300.0;// - rph 
			
			break;

		//m/min	
		case 1:
			num[0] = 0.01667;// - ft/min 
			num[1] = 1.0;// - m/min 
			num[2] = 5.08e-06;// - km/min 
			num[3] = 0.01829;// - km/hr 
			num[4] = 0.3048;// - m/hr 
			num[5] = 0.00508;// - m/s 
			num[6] = 3281.0;// - ft/s 
			num[7] = 5280.0;// - ft/ms 
			num[8] = 3.157e-06;// - Mi/min 
			num[9] = 0.01136;// - miph 
			num[10] = 196900.0;// - rpm 
			num[11] = 19690.0;// - rph 
			num[12] = 316800.0;// - rpd 
			num[13] = 18000.0;// - rph 
			
			break;	
			
		//km/min
		case 2:
			num[0] = 3281.0;// - ft/min 
			num[1] = 196900.0;// - m/min 
			num[2] = 1.0;// - km/min 
			num[3] = 3600.0;// - km/hr 
			num[4] = 60000.0;// - m/hr 
			num[5] = 1000.0;// - m/s 
			num[6] = 0.01667;// - ft/s 
			num[7] = 0.02682;// - ft/ms 
			num[8] = 0.6214;// - Mi/min 
			num[9] = 2237.0;// - miph 
			num[10] = 1.0;// - rpm 
			num[11] = 0.1;// - rph 
			num[12] = 1.609;// - rpd 
			num[13] = 0.09144;// - rph 
			
			break;
		
		//km/hr
		case 3:
			num[0] = 0.9113;// - ft/min 
			num[1] = 54.68;// - m/min 
			num[2] = 0.0002778;// - km/min 
			num[3] = 1.0;// - km/hr 
			num[4] = 16.67;// - m/hr 
			num[5] = 0.2778;// - m/s 
			num[6] = 60.0;// - ft/s 
			num[7] = 96.56;// - ft/ms 
			num[8] = 0.0001726;// - Mi/min 
			num[9] = 0.6214;// - miph 
			num[10] = 3600.0;// - rpm 
			num[11] = 360.0;// - rph 
			num[12] = 5794.0;// - rpd 
			num[13] = 329.2;// - rph 
			
			break;
			
		//m/hr	
		case 4:
			num[0] = 0.05468;// - ft/min 
			num[1] = 3.281;// - m/min 
			num[2] = 1.667e-05;// - km/min 
			num[3] = 0.06;// - km/hr 
			num[4] = 1.0;// - m/hr 
			num[5] = 0.01667;// - m/s 
			num[6] = 1000.0;// - ft/s 
			num[7] = 1609.0;// - ft/ms 
			num[8] = 1.036e-05;// - Mi/min 
			num[9] = 0.03728;// - miph 
			num[10] = 60000.0;// - rpm 
			num[11] = 6000.0;// - rph 
			num[12] = 96560.0;// - rpd 
			num[13] = 5486.0;// - rph 
			
			break;
		
		//m/s	
		case 5:
			// Factors carry about four significant figures, so round trips drift: 3.6 here times
			// 0.2778 in row 3 gives 1.00008.
			num[0] = 3.281;// - ft/min 
			num[1] = 196.9;// - m/min 
			num[2] = 0.001;// - km/min 
			num[3] = 3.6;// - km/hr 
			num[4] = 60.0;// - m/hr 
			num[5] = 1.0;// - m/s 
			num[6] = 16.67;// - ft/s 
			num[7] = 26.82;// - ft/ms 
			num[8] = 0.0006214;// - Mi/min 
			num[9] = 2.237;// - miph 
			num[10] = 1000.0;// - rpm 
			num[11] = 100.0;// - rph 
			num[12] = 1609.0;// - rpd 
			num[13] = 91.44;// - rph 
			
			break;
			
		//ft/s	
		case 6:
			num[0] = 54.68;// - ft/min 
			num[1] = 3281.0;// - m/min 
			num[2] = 0.01667;// - km/min 
			num[3] = 60.0;// - km/hr 
			num[4] = 1000.0;// - m/hr 
			num[5] = 16.67;// - m/s 
			num[6] = 1.0;// - ft/s 
			num[7] = 1.609;// - ft/ms 
			num[8] = 0.01036;// - Mi/min 
			num[9] = 37.28;// - miph 
			num[10] = 60.0;// - rpm 
			num[11] = 6.0;// - rph 
			num[12] = 96.56;// - rpd 
			num[13] = 5.486;// - rph 
			
			break;
			
		//ft/ms	
		case 7:
			num[0] = 88.0;// - ft/min 
			num[1] = 5280.0;// - m/min 
			num[2] = 0.02682;// - km/min 
			num[3] = 96.56;// - km/hr 
			num[4] = 1609.0;// - m/hr 
			num[5] = 26.82;// - m/s 
			num[6] = 0.6214;// - ft/s 
			num[7] = 1.0;// - ft/ms 
			num[8] = 0.01667;// - Mi/min 
			num[9] = 60.0;// - miph 
			num[10] = 37.28;// - rpm 
			num[11] = 3.728;// - rph 
			num[12] = 60.0;// - rpd 
			num[13] = 3.409;// - rph 
			
			break;
		
		//Mi/min	
		case 8:
			num[0] = 5280.0;// - ft/min 
			num[1] = 316800.0;// - m/min 
			num[2] = 1.609;// - km/min 
			num[3] = 5794.0;// - km/hr 
			num[4] = 96560.0;// - m/hr 
			num[5] = 1609.0;// - m/s 
			num[6] = 0.01036;// - ft/s 
			num[7] = 0.01667;// - ft/ms 
			num[8] = 1.0;// - Mi/min 
			num[9] = 3600.0;// - miph 
			num[10] = 0.6214;// - rpm 
			num[11] = 0.06214;// - rph 
			num[12] = 1.0;// - rpd 
			num[13] = 0.05682;// - rph 
			
			break;
		
		//miph	
		case 9:
			num[0] = 1.467;// - ft/min 
			num[1] = 88.0;// - m/min 
			num[2] = 0.000447;// - km/min 
			num[3] = 1.609;// - km/hr 
			num[4] = 26.82;// - m/hr 
			num[5] = 0.447;// - m/s 
			num[6] = 37.28;// - ft/s 
			num[7] = 60.0;// - ft/ms 
			num[8] = 0.0002778;// - Mi/min 
			num[9] = 1.0;// - miph 
			num[10] = 2237.0;// - rpm 
			num[11] = 223.7;// - rph 
			num[12] = 3600.0;// - rpd 
			num[13] = 204.5;// - rph 
			
			break;
		
		//rpm
		case 10:
			num[0] = 3281.0;// - ft/min 
			num[1] = 196900.0;// - m/min 
			num[2] = 1.0;// - km/min 
			num[3] = 3600.0;// - km/hr 
			num[4] = 60000.0;// - m/hr 
			num[5] = 1000.0;// - m/s 
			num[6] = 0.01667;// - ft/s 
			num[7] = 0.02682;// - ft/ms 
			num[8] = 0.6214;// - Mi/min 
			num[9] = 2237.0;// - miph 
			num[10] = 1.0;// - rpm 
			num[11] = 0.1;// - rph 
			num[12] = 1.609;// - rpd 
			num[13] = 0.09144;// - rph 
			
			break;
			
		//rph	
		case 11:
			num[0] = 328.1;// - ft/min 
			num[1] = 19690.0;// - m/min 
			num[2] = 0.1;// - km/min 
			num[3] = 360.0;// - km/hr 
			num[4] = 6000.0;// - m/hr 
			num[5] = 100.0;// - m/s 
			num[6] = 0.1667;// - ft/s 
			num[7] = 0.2682;// - ft/ms 
			num[8] = 0.06214;// - Mi/min 
			num[9] = 223.7;// - miph 
			num[10] = 10.0;// - rpm 
			num[11] = 1.0;// - rph 
			num[12] = 16.09;// - rpd 
			num[13] = 0.9144;// - rph 
			
			break;
			
		//rpd	
		case 12:
			num[0] = 5280.0;// - ft/min 
			num[1] = 316800.0;// - m/min 
			num[2] = 1.609;// - km/min 
			num[3] = 5794.0;// - km/hr 
			num[4] = 96560.0;// - m/hr 
			num[5] = 1609.0;// - m/s 
			num[6] = 0.01036;// - ft/s 
			num[7] = 0.01667;// - ft/ms 
			num[8] = 1.0;// - Mi/min 
			num[9] = 3600.0;// - miph 
			num[10] = 0.6214;// - rpm 
			num[11] = 0.06214;// - rph 
			num[12] = 1.0;// - rpd 
			num[13] = 0.05682;// - rph 
			
			break;
			
		//rph	
		case 13:
			num[0] = 300.0;// - ft/min 
			num[1] = 18000.0;// - m/min 
			num[2] = 0.09144;// - km/min 
			num[3] = 329.2;// - km/hr 
			num[4] = 5486.0;// - m/hr 
			num[5] = 91.44;// - m/s 
			num[6] = 0.1823;// - ft/s 
			num[7] = 0.2933;// - ft/ms 
			num[8] = 0.05682;// - Mi/min 
			num[9] = 204.5;// - miph 
			num[10] = 10.94;// - rpm 
			num[11] = 1.094;// - rph 
			num[12] = 17.6;// - rpd 
			num[13] = 1.0;// - rph 
			
			break;
		}

		return num;
	}
}
