/*
 * Returns a row of five factors for pos 0 to 4. Row p equals column p of the Temperature_Interval
 * table, so each entry is the reciprocal of the entry at the same place there, for example 0.5555
 * here against 1.8 there at row 0 index 1.
 */
package com.quabera.app.enotesclassiclite;

public class Thermal_Expansion {

    public double[] getNums(int pos) {
        // Other pos values return five zeros.
        double num[]=new double[5];
        switch (pos) {
            case 0:
                //c°
                num = new double[]{1, 0.55555555555556, 1, 0.55555555555556, 1.25};
                break;
            case 1:
                //f°
                num = new double[]{1.8, 1, 1.8, 1, 2.25};
                break;
            case 2:
                //K
                num = new double[]{1, 0.55555555555556, 1, 0.55555555555556, 1.25};
                break;
            case 3:
                //R
                num = new double[]{1.8, 1, 1.8, 1, 2.25};
                break;

            case 4:
                //Re
                num = new double[]{0.8, 0.44444444444444, 0.8, 0.44444444444444, 1};
                break;


        }

return num;
}
}
