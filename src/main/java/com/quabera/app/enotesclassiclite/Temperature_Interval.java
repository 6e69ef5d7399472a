/*
 * Returns a row of five ratio factors for pos 0 to 4. Row p has 1 at index p, and mirrored entries
 * are reciprocals, so 1.8 at row 0 index 1 pairs with 0.5555... at row 1 index 0.
 */
package com.quabera.app.enotesclassiclite;

public class Temperature_Interval {

    public double[] getNums(int pos) {
        // Other pos values return five zeros.
        double num[]=new double[5];
        switch (pos) {
            case 0:// C°
                num = new double[]{1, 1.8, 1, 1.8, 0.8};
                break;

            case 1: // F°
                num = new double[]{0.55555555555556, 1, 0.55555555555556, 1, 0.44444444444444};
                break;

            case 2: // K
                num = new double[]{1, 1.8, 1, 1.8, 0.8};
                break;

            case 3: // R
                num = new double[]{0.55555555555556, 1, 0.55555555555556, 1, 0.44444444444444};
                break;

            case 4: // Re
                num = new double[]{1.25, 2.25, 1.25, 2.25, 1};
                break;
        }
        return num;
    }
}
