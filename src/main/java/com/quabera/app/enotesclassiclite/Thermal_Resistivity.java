/*
 * Returns one row, for pos 0 to 8, of a fixed nine-by-nine table of ratio factors with 1 on the
 * diagonal. Entry j of row p is the reciprocal of entry p of row j, for instance 57.78 at row 1
 * index 0 against 0.0173 at row 0 index 1. Rows scale into each other: row 3 is row 1 times 12,
 * row 0 is row 5 times 10, and row 6 is row 5 times 1000.
 */
package com.quabera.app.enotesclassiclite;

public class Thermal_Resistivity {

    public double[] getNums(int pos) {
        // Any pos outside 0 to 8 matches no case and returns nine zeros.
        double num[]=new double[9];
        switch (pos) {
            case 0:
                num = new double[]{1, 0.017307346663714, 0.017295772054462, 0.0014422788886428,  0.0014413143378718, 10, 0.01, 4.1868, 4.184};
                break;
            case 1:
                num = new double[]{57.7789316543, 1, 0.99933123144311, 0.083333333333333, 0.083277602620259, 577.789316543, 0.577789316543, 241.90883105022, 241.74705004159};
                break;
            case 2:
                num = new double[]{57.817598246042, 1.0006692161076, 1, 0.083389101342299, 0.083333333333333, 578.17598246042, 0.57817598246042, 242.07072033653, 241.90883106144};
                break;
            case 3:
                num = new double[]{693.3471798516, 12, 11.991974777317, 1, 0.9993312314431, 6933.471798516, 6.933471798516, 2902.9059726027, 2900.9646004991};
                break;
            case 4:
                num = new double[]{693.8111789525, 12.008030593291, 12, 1.0006692161076, 1, 6938.111789525, 6.938111789525, 2904.8486440383, 2902.9059727373};
                break;
            case 5:
                num = new double[]{0.1, 0.0017307346663714, 0.0017295772054462, 0.00014422788886428, 0.00014413143378718, 1, 0.001, 0.41868, 0.4184};
                break;
            case 6:
                num = new double[]{100, 1.7307346663714, 1.7295772054462, 0.14422788886428, 0.14413143378718, 1000, 1, 418.68, 418.4};
                break;
            case 7:
                // Rows 7 and 8 are nearly equal. They differ by the same factor of about 1.00067
                // that links rows 1 and 2 and rows 3 and 4.
                num = new double[]{0.2388458966275, 0.0041337887321377, 0.0041310241842128, 0.0003444823943448, 0.00034425201535106, 2.388458966275, 0.002388458966275, 1, 0.99933123148944};
                break;
            case 8:
                num = new double[]{0.23900573613767, 0.0041365551299507, 0.004133788731946, 0.0003447129274959, 0.00034448239432883, 2.3900573613767, 0.0023900573613767, 1.0006692160612, 1};
                break;

        }
        return num;
    }
}
