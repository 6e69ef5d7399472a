package com.quabera.app.enotesclassiclite;

/**
 * Each row holds 17 factors in one fixed column order, N*m first and lb*in last. A row's own unit
 * sits at the column with the same index, so entry pos of row pos is always 1.
 */
public class Torque {
	
	// returns the array of numbers used for torque unit conversion
	public double[] getNums(int pos)
	{
		// This starts as 17 zeros. A pos outside 0 to 16 matches no branch, so the caller gets
		// this all-zero array rather than an exception.
		double[] num = new double[17];
		
		// newton-meter
		if(pos == 0)
		{
			// The tests are separate ifs, not else-ifs, but each compares against a different
			// constant, so at most one assigns. Each assignment builds a new array, so a caller
			// may change the result without affecting later calls.
			num = new double[] {
			1, // N*m
			0.01, // N*cm
			10, // N*mm
			1.0197162129779e-3, // kg*m
			1.0197162129779e-5, // kg*cm
			0.010197162129779, // kg*mm
			1.0197162129779e-6, // kg*km
			1.0197162129779e-8, // Mg*m
			0.000010197162129779, // g*m
			1.0e-10, // t*m
			1.0e-5, // dyn*m
			1.0e-7, // dyn*cm
			0.0001, // dyn*mm
			1.1800994077978e-6, // oz*ft
			0.000014161192893574, // oz*in
			7.3756212116966e-8, // lb*ft
			8.8507454540359e-7 };// lb*in
		}
		
		// newton-centimeter
		if(pos == 1)
		{
			// Rows 0 and 1 are reciprocal where they cross. Row 0 holds 0.01 under N*cm and this
			// row holds 100 under N*m, and 0.01 × 100 = 1.
			num = new double[] {
			100, // N*m
			1, // N*cm
			1000, // N*mm
			0.10197162129779, // kg*m
			0.0010197162129779, // kg*cm
			1.0197162129779, // kg*mm
			0.00010197162129779, // kg*km
			1.0197162129779e-6, // Mg*m
			0.0010197162129779, // g*m
			1.0e-8, // t*m
			0.001, // dyn*m
			1.0e-5, // dyn*cm
			0.01, // dyn*mm
			0.00011800994077978, // oz*ft
			0.00141611928935740, // oz*in
			7.3756212116966e-6, // lb*ft
			8.8507454540359e-5 };// lb*in
		}
		
		// newton-millimeter
		if(pos == 2)
		{
			num = new double[]{
			0.1, // N*m
			0.001, // N*cm
			1, // N*mm
			0.00010197162129779, // kg*m
			1.0197162129779e-6, // kg*cm
			0.0010197162129779, // kg*mm
			1.0197162129779e-7, // kg*km
			1.0197162129779e-9, // Mg*m
			1.0197162129779e-6, // g*m
			1.0e-11, // t*m
			1.0e-6, // dyn*m
			1.0e-8, // dyn*cm
			1.0e-5, // dyn*mm
			1.1800994077978e-7, // oz*ft
			1.4161192893574e-6, // oz*in
			7.3756212116966e-9, // lb*ft
			8.8507454540359e-8 }; // lb*in
		}
		
		// kilogram-meter
		if(pos == 3)
		{
			num = new double[]{
			980.665, // N*m
			9.80665, // N*cm
			9806.65, // N*mm
			1, // kg*m
			0.01, // kg*cm
			10, // kg*mm
			0.001, // kg*km
			0.00001, // Mg*m
			0.01, // g*m
			9.80665e-8, // t*m
			0.00980665, // dyn*m
			9.80665e-5, // dyn*cm
			0.0980665, // dyn*mm
			0.001157282185748, // oz*ft
			0.013887386228976, // oz*in
			0.000072330135755684, // lb*ft
			0.00086796162906821}; // lb*in
		}	
		
		// kilogram-centimeter
		if(pos == 4)
		{
			num = new double[]{
			98066.5, // N*m
			980.665, // N*cm
			980665, // N*mm
			100, // kg*m
			1.0, // kg*cm
			1000, // kg*mm
			0.1, // kg*km
			0.001, // Mg*m
			1, // g*m
			9.80665e-6, // t*m
			0.980665, // dyn*m
			0.00980665, // dyn*cm
			9.80665, // dyn*mm
			0.1157282185748, // oz*ft
			1.3887386228976, // oz*in
			0.0072330135755684, // lb*ft
			0.086796162906821}; // lb*in
		}
		
		// kilogram-millimeter
		if(pos == 5)
		{
			num = new double[]{
			98.0665, // N*m
			0.980665, // N*cm
			980.665, // N*mm
			0.1, // kg*m
			0.001, // kg*cm
			1.0, // kg*mm
			0.0001, // kg*km
			0.000001, // Mg*m
			0.001, // g*m
			9.80665e-9, // t*m
			0.000980665, // dyn*m
			9.80665e-6, // dyn*cm
			0.00980665, // dyn*mm
			0.0001157282185748, // oz*ft
			0.0013887386228976, // oz*in
			0.0000072330135755684, // lb*ft
			0.000086796162906821}; // lb*in
		}	
		
		// kilogram-kilometer
		if(pos == 6)
		{
			num = new double[] {
			980665, // N*m
			9806.65, // N*cm
			9.80665E6, // N*mm
			1000, // kg*m
			10, // kg*cm
			10000, // kg*mm
			1, // kg*km
			0.01, // Mg*m
			10, // g*m
			0.0000980665, // t*m
			9.80665, // dyn*m
			0.0980665, // dyn*cm
			98.0665, // dyn*mm
			1.157282185748, // oz*ft
			13.887386228976, // oz*in
			0.072330135755684, // lb*ft
			0.86796162906821}; // lb*in
		}
		
		// megagram-meter
		if(pos == 7)
		{
			num = new double[] {
			9.80665E7, // N*m
			980665, // N*cm
			9.80665E8, // N*mm
			100000, // kg*m
			1000, // kg*cm
			1E6, // kg*mm
			100, // kg*km
			1, // Mg*m
			1000, // g*m
			0.00980665, // t*m
			980.665, // dyn*m
			9.80665, // dyn*cm
			9806.65, // dyn*mm
			115.7282185748, // oz*ft
			1388.7386228976, // oz*in
			7.2330135755684, // lb*ft
			86.796162906821}; // lb*in
		}
		
		// gram-meter
		if(pos == 8)
		{
			num = new double[] {
			98066.5, // N*m
			980.665, // N*cm
			980665, // N*mm
			100, // kg*m
			1.0, // kg*cm
			1000, // kg*mm
			0.1, // kg*km
			0.001, // Mg*m
			1, // g*m
			9.80665e-6, // t*m
			0.980665, // dyn*m
			0.00980665, // dyn*cm
			9.80665, // dyn*mm
			0.1157282185748, // oz*ft
			1.3887386228976, // oz*in
			0.0072330135755684, // lb*ft
			0.086796162906821}; // lb*in
		}
		
		// tonne-meter
		if(pos == 9)
		{
			num = new double[] {
			1E10, // N*m
			1E8, // N*cm
			1E11, // N*mm
			1.0197162129779E7, // kg*m
			101971.62129779, // kg*cm
			1.0197162129779E8, // kg*mm
			10197.162129779, // kg*km
			101.97162129779, // Mg*m
			101971.62129779, // g*m
			1, // t*m
			100000, // dyn*m
			1000, // dyn*cm
			1E6, // dyn*mm
			11800.994077978, // oz*ft
			141611.92893574, // oz*in
			737.56212116966, // lb*ft
			8850.7454540359}; // lb*in
		}
		
		// dyne-meter
		if(pos == 10)
		{
			num = new double[]{
			100000, // N*m
			1000, // N*cm
			1E6, // N*mm
			101.97162129779, // kg*m
			1.0197162129779, // kg*cm
			1019.7162129779, // kg*mm
			0.10197162129779, // kg*km
			0.0010197162129779, // Mg*m
			1.0197162129779, // g*m
			0.00001, // t*m
			1, // dyn*m
			0.01, // dyn*cm
			10, // dyn*mm
			0.11800994077978, // oz*ft
			1.4161192893574, // oz*in
			0.0073756212116966, // lb*ft
			0.088507454540359}; // lb*in
		}	
		
		// dyne-centimeter
		if(pos == 11)
		{
			num = new double[]{
			10000000, // N*m
			100000, // N*cm
			100000000, // N*mm
			10197.162129779, // kg*m
			101.97162129779, // kg*cm
			101971.62129779, // kg*mm
			10.197162129779, // kg*km
			0.10197162129779, // Mg*m
			101.97162129779, // g*m
			0.001, // t*m
			100, // dyn*m
			1, // dyn*cm
			1000, // dyn*mm
			11.800994077978, // oz*ft
			141.61192893574, // oz*in
			0.73756212116966, // lb*ft
			8.8507454540359}; // lb*in
		}
		
		// dyne-millimeter
		if(pos == 12)
		{
			num = new double[]{
			10000, // N*m
			100, // N*cm
			100000, // N*mm
			10.197162129779, // kg*m
			0.10197162129779, // kg*cm
			101.97162129779, // kg*mm
			0.010197162129779, // kg*km
			0.00010197162129779, // Mg*m
			0.10197162129779, // g*m
			0.000001, // t*m
			0.1, // dyn*m
			0.001, // dyn*cm
			1, // dyn*mm
			0.011800994077978, // oz*ft
			0.14161192893574, // oz*in
			0.00073756212116966, // lb*ft
			0.0088507454540359}; // lb*in
		}
		
		
		// ounce-foot
		if(pos == 13)
		{
			// This row holds 12 under oz*in and row 14 holds 0.083333 under oz*ft; 12 × 0.083333 ≈
			// 1. Rows edited in pairs should keep this product at 1.
			num = new double[]{
			847386.24, // N*m
			8473.8624, // N*cm
			8.4738624E6, // N*mm
			864.09348758241, // kg*m
			8.6409348758241, // kg*cm
			8640.9348758241, // kg*mm
			0.86409348758241, // kg*km
			0.0086409348758241, // Mg*m
			8.6409348758241, // g*m
			8.4738624e-5, // t*m
			8.4738624, // dyn*m
			0.084738624, // dyn*cm
			84.738624, // dyn*mm
			1, // oz*ft
			12, // oz*in
			0.062499999262438, // lb*ft
			0.74999999114926}; // lb*in
		}
		
		// ounce-inch
		if(pos == 14)
		{
			num = new double[]{
			70615.52, // N*m
			706.1552, // N*cm
			706155.2, // N*mm
			72.0077906318670, // kg*m
			0.720077906318670, // kg*cm
			720.077906318670, // kg*mm
			0.0720077906318670, // kg*km
			0.000720077906318670, // Mg*m
			0.720077906318670, // g*m
			7.061552e-6, // t*m
			0.7061552, // dyn*m
			0.007061552, // dyn*cm
			7.061552, // dyn*mm
			0.083333333333333, // oz*ft
			1, // oz*in
			0.0052083332718698, // lb*ft
			0.0624999992624380}; // lb*in
		}
		
		// pound-foot
		if(pos == 15)
		{
			// The lb*ft and lb*in entries are 1 and 12. Row 16 holds the same pair reversed,
			// 0.083333 and 1.
			num = new double[]{
			1.355818E7, // N*m
			135581.8, // N*cm
			1.355818E8, // N*mm
			13825.4959644730, // kg*m
			138.254959644730, // kg*cm
			138254.959644730, // kg*mm
			13.8254959644730, // kg*km
			0.138254959644730, // Mg*m
			138.254959644730, // g*m
			0.001355818, // t*m
			135.5818, // dyn*m
			1.355818, // dyn*cm
			1355.818, // dyn*mm
			16.000000188816, // oz*ft
			192.000002265790, // oz*in
			1, // lb*ft
			12}; // lb*in
		}
		
		// pound-inch
		if(pos == 16)
		{
			num = new double[]{
			1.1298483333333E6, // N*m
			11298.483333333, // N*cm
			1.1298483333333E7, // N*mm
			1152.12466370610, // kg*m
			11.5212466370610, // kg*cm
			11521.2466370610, // kg*mm
			1.15212466370610, // kg*km
			0.0115212466370610, // Mg*m
			11.5212466370610, // g*m
			0.00011298483333333, // t*m
			11.298483333333, // dyn*m
			0.11298483333333, // dyn*cm
			112.98483333333, // dyn*mm
			1.33333334906800, // oz*ft
			16.000000188816, // oz*in
			0.083333333333333, // lb*ft
			1}; // lb*in
		}

		// Every row must keep 17 entries. A shorter row would make a read of a later column throw
		// ArrayIndexOutOfBoundsException.
		return num;
	}
}
