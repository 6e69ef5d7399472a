package com.quabera.app.enotesclassiclite;

/**
 * Returns one row of a 7 by 7 table of factors that step by powers of 1000. Entry j of row pos is
 * 1000 raised to (j - pos). For pos 2, entry 4 is 1000^2 = 1000000 and entry 0 is 1000^-2 =
 * 0.000001.
 */
public class Computer_Speed {
    // Conversion factors from the unit at pos to every unit in the list
    public double[] getNums(int pos){
        // When pos is outside 0 to 6, the method returns this array of seven zeros, so any
        // conversion gives 0.
        double[] num = new double[7];
        // There is no default branch, and each case replaces num with a fresh literal row.
        switch(pos) {
            // Row 0 grows by 1000 per position, up to 1e18 at position 6. That is still small
            // enough to be held exactly in a double.
            case 0:
                num = new double[]
                       {1,
                        1000,
                        1000000,
                        1000000000,
                        1000000000000.000,
                        1000000000000000.000,
                        1000000000000000000.000
                        };
                break;
            case 1:
                num = new double[]
                        {0.001,
                                1,
                                1000,
                                1000000,
                                1000000000.000,
                                1000000000000.000,
                                1000000000000000.000
                        };
                break;
            case 2:
                num = new double[]
                        {0.000001,
                                0.001,
                                1,
                                1000,
                                1000000.000,
                                1000000000.000,
                                1000000000000.000
                        };
                break;
            case 3:
                num = new double[]
                        {0.000000001,
                                0.000001,
                                0.001,
                                1,
                                1000.000,
                                1000000.000,
                                1000000000.000
                        };
                break;
            case 4:
                num = new double[]
                        {0.000000000001,
                                0.000000001,
                                0.000001,
                                0.001,
                                1.000,
                                1000.000,
                                1000000.000
                        };
                break;
            case 5:
                num = new double[]
                        {0.000000000000001,
                                0.000000000001,
                                0.000000001,
                                0.000001,
                                0.001,
                                1,
                                1000
                        };
                break;
            // Row 6 is the mirror of row 0: each entry is the reciprocal of row 0's entry at the
            // same index, down to 1e-18 at position 0.
            case 6:
                num = new double[]
                        {0.000000000000000001,
                                0.000000000000001,
                                0.000000000001,
                                0.000000001,
                                0.000001,
                                0.001,
                                1
                        };
                break;
        }
        // Each call returns a new array, so callers can modify it without affecting later calls.
        return num;

    };
}
