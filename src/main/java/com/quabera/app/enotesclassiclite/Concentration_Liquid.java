package com.quabera.app.enotesclassiclite;

/**
 * Returns one row of an 11 by 11 table of conversion factors, indexed by target position. The
 * diagonal entries are 1.0, and opposite entries are reciprocals: row 0 entry 7 is
 * 0.00014285714285714, or 1/7000, and row 7 entry 0 is 7000.0. Positions 4 and 5 are
 * interchangeable, with identical rows and identical columns. The ratio 0.83267418462899 links
 * positions 0 and 1, and the same ratio links 7 and 8, and 9 and 10.
 */
public class Concentration_Liquid {
    // Conversion factors from the unit at pos to every unit in the list
    public double[] getNums(int pos){
        // This zero-filled default of 11 slots is returned when pos is not 0 to 10, so any
        // conversion gives 0.
        double[] num = new double[11];
        switch(pos){
            // Row 0: entries 4 and 5 are both 14.2537675233. Entries 9 and 10 are 1000000 times
            // entries 7 and 8.
            case 0:
                num = new double[]
                        {1.0,
                                0.83267418462899,
                                0.0142537675233,
                                1.42537675233e-05,
                                14.2537675233,
                                14.2537675233,
                                0.00088983363700612,
                                0.00014285714285714,
                                0.000118953454947,
                                142.85714285714,
                                118.953454947
                        };
                break;
            // Row 1 entry 0 is 1.2009499255049, the reciprocal of row 0 entry 1
            // (0.83267418462899). Row 1 entry 8 is 1/7000, the same as row 0 entry 7.
            case 1:
                num = new double[]
                        {1.2009499255049,
                                1.0,
                                0.017118061045271,
                                1.7118061045271e-05,
                                17.118061045271,
                                17.118061045271,
                                0.0010686456400742,
                                0.00017156427507212,
                                0.00014285714285714,
                                171.56427507212,
                                142.85714285714
                        };
                break;
            // Row 2 chains by powers of ten: entry 3 is 0.001 and entry 4 is 1000.0, matching row
            // 3 entry 4 (1E06) times 0.001.
            case 2:
                num = new double[]
                        {70.156889984724,
                                58.417831164135,
                                1.0,
                                0.001,
                                1000.0,
                                1000.0,
                                0.062427960576145,
                                0.010022412854961,
                                0.0083454044520193,
                                10022.412854961,
                                8345.4044520193
                        };
                break;
            // Row 3 is row 2 scaled by 1000: entry 0 is 70156.889984724 against 70.156889984724 in
            // row 2.
            case 3:
                num = new double[]
                        {70156.889984724,
                                58417.831164135,
                                1000.0,
                                1.0,
                                1E06,
                                1E06,
                                62.427960576145,
                                10.022412854961,
                                8.3454044520193,
                                1.0022412854961E07,
                                8.3454044520193E06
                        };
                break;
            // Row 4 is identical to row 5, with 1.0 at both positions 4 and 5. Its entries equal
            // row 2's divided by 1000.
            case 4:
                num = new double[]
                        {0.070156889984724,
                                0.058417831164135,
                                0.001,
                                1e-06,
                                1.0,
                                1.0,
                                6.2427960576145e-05,
                                1.002241285496e-05,
                                8.3454044520193e-06,
                                10.022412854961,
                                8.3454044520193
                        };
                break;
            // This row must stay equal to row 4, and columns 4 and 5 must stay equal in every row.
            case 5:
                num = new double[]
                        {0.070156889984724,
                                0.058417831164135,
                                0.001,
                                1e-06,
                                1.0,
                                1.0,
                                6.2427960576145e-05,
                                1.002241285496e-05,
                                8.3454044520193e-06,
                                10.022412854961,
                                8.3454044520193
                        };
                break;
            // Row 6 entry 2 is 16.01846337396, about the reciprocal of row 2 entry 6
            // (0.062427960576145).
            case 6:
                num = new double[]
                        {1123.8055726512,
                                935.76388888889,
                                16.01846337396,
                                0.01601846337396,
                                16018.46337396,
                                16018.46337396,
                                1.0,
                                0.16054365323589,
                                0.13368055555555,
                                160543.65323589,
                                133680.55555555
                        };
                break;
            // Row 7: entry 9 is 1E06 and entry 8 is 0.83267418462899, the same ratio as between
            // positions 0 and 1.
            case 7:
                num = new double[]
                        {7000.0,
                                5828.7192924029,
                                99.776372663102,
                                0.099776372663102,
                                99776.372663102,
                                99776.372663102,
                                6.2288354590428,
                                1.0,
                                0.83267418462899,
                                1E06,
                                832674.18462899
                        };
                break;
            // Row 8: entry 1 is 7000.0 and entry 10 is 1E06, which mirrors row 7's pattern for
            // positions 0 and 9.
            case 8:
                num = new double[]
                        {8406.649478534,
                                7000.0,
                                119.8264273169,
                                0.1198264273169,
                                119826.4273169,
                                119826.4273169,
                                7.4805194805195,
                                1.2009499255049,
                                1.0,
                                1.2009499255049E06,
                                1E06
                        };
                break;
            // Row 9 is row 7 divided by 1E06: entry 0 is 0.007 against 7000.0.
            case 9:
                num = new double[]
                        {0.007,
                                0.0058287192924029,
                                9.9776372663102e-05,
                                9.9776372663102e-08,
                                0.099776372663102,
                                0.099776372663102,
                                6.2288354590428e-06,
                                1e-06,
                                8.3267418462899e-07,
                                1.0,
                                0.83267418462899
                        };
                break;
            // Row 10 is row 8 divided by 1E06. Its entry 9, 1.2009499255049, is the reciprocal of
            // row 9 entry 10.
            case 10:
                num = new double[]
                        {0.008406649478534,
                                0.007,
                                0.0001198264273169,
                                1.198264273169e-07,
                                0.1198264273169,
                                0.1198264273169,
                                7.4805194805195e-06,
                                1.2009499255049e-06,
                                1e-06,
                                1.2009499255049,
                                1.0
                        };
                break;

        }
        // A fresh array is returned on each call, so changing the result does not alter the table.
        return num;

    }
}
