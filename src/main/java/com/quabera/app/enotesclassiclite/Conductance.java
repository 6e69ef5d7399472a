package com.quabera.app.enotesclassiclite;

public class Conductance {																// conductance list

		public double[] getNums(int pos) {
			// Any pos outside 0..9 gets these ten zeros.
			double[] num = new double[10];

			// Each row's entry at pos is 1. Rows 1, 5 and 6 are identical, as are rows 4 and 8.
			switch (pos) {
							    // (S) or (A/V) // (mS) // (μS) // (kS) // (nS) // (pS) // (fS) // (GS) // (nmol 2/(fs*Eh)) // (Gaussian)
			case 0: // (S) or (Aslashv)
				num = new double[] {1,1e15,1e6,1000,1e9,1e15,1e15,1e12,1e9,8.99e20};
				break;
			case 1: // (mS)
				num = new double[] {1e-15,1,1e-9,1e-12,1e-6,1,1,1e-3,1e-6,899000};
				break;
			case 2: // (μS)
				num = new double[] {1e-6,1e9,1,1e-3,1000,1e9,1e9,1e6,1000,8.99e14};
				break;
			case 3: // (kS)
				num = new double[] {1e-3,1e12,1000,1,1e6,1e12,1e12,1e9,1e6,8.99e17};
				break;
			case 4: // (nS)
				num = new double[] {1e-9,1e6,1e-3,1e-6,1,1e6,1e6,1e3,1,8.99e11};
				break;
			case 5: // (pS)
				num = new double[] {1e-15,1,1e-9,1e-12,1e-6,1,1,1e-3,1e-6,899000};
				break;
			case 6: // (fS)
				num = new double[] {1e-15,1,1e-9,1e-12,1e-6,1,1,1e-3,1e-6,899000};
				break;
			case 7: // (GS)
				num = new double[] {1e-12,1e3,1e-6,1e-9,1e-3,1e3,1e3,1,1e-3,8.99e8};
				break;
			case 8: // (nmol 2/(fs*Eh))
				num = new double[] {1e-9,1e6,1e-3,1e-6,1,1e6,1e6,1e3,1,8.99e11};
				break;
			case 9: // (Gaussian)
				// 1.1123470522803 is 1/8.99, so this row inverts column 9, e.g.
				// 1.1123470522803e-21 × 8.99e20 ≈ 1.
				num = new double[] {1.1123470522803e-21,1.1123470522803e-6,1.1123470522803e-15,1.1123470522803e-18,1.1123470522803e-12,1.1123470522803e-6,1.1123470522803e-6,1.1123470522803e-9,1.1123470522803e-12,1};
				break;
			default: break;

			}
			return num;
		}
}
