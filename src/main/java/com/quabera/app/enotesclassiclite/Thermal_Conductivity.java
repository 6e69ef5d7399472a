/*
 * Returns one row, for pos 0 to 8, of a fixed nine-by-nine table of ratio factors with 1 on the
 * diagonal. Entry j of row p is the reciprocal of entry p of row j, for example 12 at row 1 index
 * 0 against 0.0833 at row 0 index 1. Rows also scale into each other: row 1 is row 0 times 12, row
 * 7 is row 6 divided by 10, and row 8 is row 6 divided by 1000.
 */
package com.quabera.app.enotesclassiclite;

public class Thermal_Conductivity {

    public double[] getNums(int pos) {
        // A pos outside 0 to 8 matches no case, so the caller gets nine zeros.
        double num[]=new double[9];
        switch (pos) {

            case 0:
                num = new double[]{1, 0.083333333333334, 1.0006692161076, 0.083389101342299, 0.00034448239434481, 0.0003447129274959, 0.00014422788886428, 0.0014422788886428, 0.14422788886428};
                break;

            case 1:
                num = new double[]{12,  1, 12.008030593291, 1.0006692161076, 0.0041337887321376, 0.0041365551299507, 0.0017307346663714, 0.017307346663714, 1.7307346663714};
                break;

            case 2:
                num = new double[]{0.9993312314431, 0.083277602620259, 1, 0.083333333333333, 0.00034425201535106, 0.00034448239432883, 0.00014413143378718, 0.0014413143378718, 0.14413143378718};
                break;

            case 3:
                num = new double[]{11.991974777317, 0.99933123144311, 12, 1, 0.0041310241842128, 0.004133788731946, 0.0017295772054462, 0.017295772054462, 1.7295772054462};
                break;

            case 4:
                num = new double[]{2902.9059726027, 241.90883105022, 2904.8486440383, 242.07072033653, 1, 1.0006692160612, 0.41868, 4.1868, 418.68};
                break;

            case 5:
                num = new double[]{2900.9646004991, 241.74705004159, 2902.9059727373, 241.90883106144, 0.99933123148944, 1, 0.4184, 4.184, 418.4};
                break;

            case 6:
                // Rows 6 to 8 differ only by powers of ten, as their last three entries 1, 10 and
                // 1000 show.
                num = new double[]{6933.4717985159, 577.789316543, 6938.111789525, 578.17598246042, 2.388458966275, 2.3900573613767, 1, 10, 1000};
                break;

            case 7:
                num = new double[]{693.34717985159, 57.7789316543, 693.8111789525, 57.817598246042, 0.2388458966275, 0.23900573613767, 0.1, 1, 100};
                break;

            case 8:
                num = new double[]{6.9334717985159, 0.577789316543, 6.938111789525, 0.57817598246042, 0.002388458966275, 0.0023900573613767, 0.001, 0.01, 1};
                break;



        }
    return num;
    }
}
