package com.quabera.app.enotesclassiclite;

public class Current {
	// the same factors are returned for every unit
	public double[] getNums(int pos) {
		// pos is ignored; all 28 factors come back for any unit.
		return new double[] {10.0,1.0,1.0,10.0,0.01,1.0,0.1,10.0,10.0,3.335641e-10,3.335641e-10,3.335641e-10,
				1e9,0.79577472,100.0,1000.0,1e6,1e-6,0.001,0.001,1e-9,1e-12,1.0,3.335641e-10,1e12,1.0,
				1.0,1.0};
	}
}
