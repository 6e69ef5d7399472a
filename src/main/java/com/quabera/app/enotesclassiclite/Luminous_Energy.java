/*
 * Supplies conversion factors between four luminous-energy units, indexed as lumen hour, lumen
 * minute, lumen second and talbot.
 */
package com.quabera.app.enotesclassiclite;

public class Luminous_Energy 
{	
	/**
	 * Entry j converts a value in unit pos to unit j by multiplication; row 0 gives 3600 lumen
	 * seconds per lumen hour. Other pos values return zeros.
	 */
	public double[] getNums(int pos)
	{ 
		double nums[] = new double[4];

		switch(pos)
		{
		case 0: // lumen hour
			nums = new double[] {1, 
					60, 
					3600,
					3600
			};
			break;
		case 1: // lumen minute
			nums = new double[] {0.01666666666667, 
					1,
					60,
					60
			};
			break;
		case 2: // lumen second
			nums = new double[] {0.0002777777777778, 
					0.01666666666667,
					1,
					1
			};
			break;
		case 3: // talbot
			nums = new double[] {0.0002777777777778, 
					0.01666666666667,
					1,
					1
			};
			break;
		}
		
		return nums;
	} 
}
