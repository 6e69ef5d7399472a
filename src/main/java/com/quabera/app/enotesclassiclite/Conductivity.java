/*
 * Returns, for a conductivity unit index from 0 to 7, a new row of eight factors. The row relates
 * that unit to each unit in the column order listed above the cases, and nothing is stored between
 * calls.
 */
package com.quabera.app.enotesclassiclite;

public class Conductivity {																// conductivity list

		public double[] getNums(int pos) {
			double[] num = new double[8];

			switch (pos) {
							    // S/m // S/cm // S/mm // S/μm // S/nm // S/pm // Gaussian // mol 2/(fs*nm*Eh)
			case 0: // S/m
				// Row 0 entry 6, 8.9875243240156e20, times row 6 entry 0, 1.112653456e-21, gives
				// about 1, the reciprocal pairing these rows keep.
				num = new double[] {1,100,1e9,1e11,1e23,1e11,8.9875243240156e20,8.9875243240156e22};
				break;
			case 1:// S/cm
				num = new double[] {1e-2,1,1e7,1e9,1e21,1e9,8.9875243240156e18,8.9875243240156e20};
				break;
			case 2: //S/mm
				num = new double[] {1e-9,1e-7,1,100,1e14,100,8.9875243240156e11,8.9875243240156e13};
				break;
			case 3: // S/μm
				num = new double[] {1e-11,1e-9,1e-2,1,1e12,1,8.9875243240156e9,8.9875243240156e11};
				break;
			case 4: // S/nm
				num = new double[]{1e-23,1e-21,1e-14,1e-12,1,1e-12,0.0089875243240156,0.89875243240156};//S/nm
				break;
			case 5:// S/pm
				num = new double[] {1e-11,1e-9,1e-2,1,1e12,1,8.9875243240156e9,8.9875243240156e11};
				break;
			case 6: // gaussian
				num = new double[] {1.112653456e-21,1.112653456e-19,1.112653456e-12,1.112653456e-10,111.2653456,1.112653456e-10,1,100};
				break;
			case 7: // mol 2/(fs*nm * Eh)
				num = new double[] {1.112653456e-23,1.112653456e-21,1.112653456e-14,1.112653456e-12,1.112653456,1.112653456e-12,0.01,1};
				break;
			// Out-of-range indexes return the eight zeros allocated above.
			default: break;

			}
			return num;
		}
}
