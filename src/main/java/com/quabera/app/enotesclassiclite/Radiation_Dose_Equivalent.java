/*
 * Supplies a fixed 10-by-10 table of factors between 10 units, one row per call to getNums. Entry
 * j of row pos equals row 0 entry j divided by row 0 entry pos, so the diagonal is 1 and mirrored
 * entries multiply to 1. An index outside 0 to 9 returns 10 zeros.
 */
package com.quabera.app.enotesclassiclite;

public class Radiation_Dose_Equivalent {
    // Returns the row of conversion factors between the unit at pos and every unit in the list.
    public double[] getNums(int pos) {
        double[] num;
        // Only returned when pos matches no case; every case replaces it with a new literal.
        num = new double[10];
        switch (pos) {
            case 0:
                // Row 0 sets the scale: indices 0, 2, 3, 8 and 9 share factor 1, so their rows are
                // identical and their columns match in every row, while index 1 alone has a factor
                // below 1, 0.05.
                num = new double[] {1.,
                                    0.05,
                                    1.,
                                    1.,
                                    1E6,
                                    1E5,
                                    1E3,
                                    1E2,
                                    1.,
                                    1.};
                break;
            case 1:
                // Row 1 divides row 0 by 0.05, that is, multiplies it by 20; column 4 becomes 1E6
                // times 20 = 2E7.
                num = new double[] {20.,
                                    1.,
                                    20.,
                                    20.,
                                    2E7,
                                    2E6,
                                    2E4,
                                    2E3,
                                    20.,
                                    20.};
                break;
            case 2:
                num = new double[] {1.,
                                    0.05,
                                    1.,
                                    1.,
                                    1E6,
                                    1E5,
                                    1E3,
                                    1E2,
                                    1.,
                                    1.};
                break;
            case 3:
                num = new double[] {1.,
                                    0.05,
                                    1.,
                                    1.,
                                    1E6,
                                    1E5,
                                    1E3,
                                    1E2,
                                    1.,
                                    1.};
                break;
            case 4:
                // Row 4 divides row 0 by 1E6, the largest factor, so every entry is at most 1;
                // column 1 gives 0.05 / 1E6 = 5E-8, the reciprocal of row 1 entry 4, 2E7.
                num = new double[] {1E-6,
                                    5E-8,
                                    1E-6,
                                    1E-6,
                                    1.,
                                    1E-1,
                                    1E-3,
                                    1E-4,
                                    1E-6,
                                    1E-6};
                break;
            case 5:
                // Row 5 divides row 0 by 1E5, so column 4 rises to 1E1 and column 1 drops to 5E-7.
                num = new double[] {1E-5,
                                    5E-7,
                                    1E-5,
                                    1E-5,
                                    1E1,
                                    1.,
                                    1E-2,
                                    1E-3,
                                    1E-5,
                                    1E-5};
                break;
            case 6:
                // Row 6 divides row 0 by 1E3; column 5 gives 1E5 / 1E3 = 1E2.
                num = new double[] {1E-3,
                                    5E-5,
                                    1E-3,
                                    1E-3,
                                    1E3,
                                    1E2,
                                    1.,
                                    1E-1,
                                    1E-3,
                                    1E-3};
                break;
            case 7:
                // Row 7 divides row 0 by 1E2, giving 1E4 in column 4 and 1E1 in column 6.
                num = new double[] {1E-2,
                                    5E-4,
                                    1E-2,
                                    1E-2,
                                    1E4,
                                    1E3,
                                    1E1,
                                    1.,
                                    1E-2,
                                    1E-2};
                break;
            case 8:
                // Rows 8 and 9 repeat row 0 because their row 0 factors are 1; 5E-2 here is the
                // same value as 0.05 in row 0.
                num = new double[] {1.,
                                    5E-2,
                                    1.,
                                    1.,
                                    1E6,
                                    1E5,
                                    1E3,
                                    1E2,
                                    1.,
                                    1.};
                break;
            case 9:
                num = new double[] {1.,
                                    5E-2,
                                    1.,
                                    1.,
                                    1E6,
                                    1E5,
                                    1E3,
                                    1E2,
                                    1.,
                                    1.};
                break;
        }
        // A pos outside 0 to 9, negative included, skips every case and returns the zero-filled
        // array allocated above.
        return num;
    }
}
