/*
 * Supplies a fixed 19-by-19 table of multiplicative factors between 19 units, one row per call to
 * getNums for the unit index pos. Every row agrees with row 0: entry j of row pos equals row 0
 * entry j divided by row 0 entry pos. So each diagonal entry is 1, and getNums(i)[j] times
 * getNums(j)[i] is 1 up to floating-point rounding. The class keeps no state, so calls may come in
 * any order. An index outside 0 to 18 yields an array of 19 zeros instead of an exception.
 */
package com.quabera.app.enotesclassiclite;

/**
 * Has no fields; the meaning of each index comes only from its position in the rows below, so
 * index i must refer to the same unit in every row and in whatever list pos is taken from.
 */
public class Radiation_Absorbed_Dose_Rate {
    // Returns the row of conversion factors between the unit at pos and every unit in the list.
    public double[] getNums(int pos) {
        double[] num;
        // Starts as 19 zeros, which is what the method returns when pos matches no case, negative
        // values included; every matching case replaces this array with a fresh literal, so this
        // allocation only reaches the caller for out-of-range input.
        num = new double[19];
        // Picks one of 19 hard-coded rows; the cases hold constants instead of computing
        // row0[j]/row0[pos] at run time, so each literal here must be kept in step with row 0 by
        // hand.
        switch (pos) {
            case 0:
                // Row 0 is the reference row, with entries from 1 down to 1E-36, and every other
                // row is this row scaled by the reciprocal of that row's own entry here; for
                // example row 0 entry 1 is 1E-16 and entry 5 is 1E-3, so row 1 entry 5 must be
                // 1E-3 / 1E-16 = 1E13, which is what case 1 holds.
                num = new double[] {1.,
                                    1.0E-16,
                                    1.0E-17,
                                    1.0E-19,
                                    1.0E-36,
                                    1.0E-3,
                                    1.0E-27,
                                    1.0E-18,
                                    1.0E-20,
                                    1.0E-18,
                                    1.0E-21,
                                    1.0E-24,
                                    1.0E-12,
                                    1.0E-15,
                                    1.0E-9,
                                    1.0E-33,
                                    1.0E-6,
                                    1.0E-16,
                                    1.0E-30};
                // Each case ends in break; without it control would fall into the next case, whose
                // assignment would overwrite num with the following row.
                break;
            case 1:
                // Row 1 is row 0 multiplied by 1E16, the reciprocal of row 0 entry 1. It equals
                // row 17 entry for entry because row 0 gives indices 1 and 17 the same factor,
                // 1E-16, which also makes columns 1 and 17 equal in every row.
                num = new double[] {1E16,
                                    1.,
                                    1E-1,
                                    1E-3,
                                    1E-20,
                                    1E13,
                                    1E-11,
                                    1E-2,
                                    1E-4,
                                    1E-2,
                                    1E-5,
                                    1E-8,
                                    1E4,
                                    1E1,
                                    1E7,
                                    1E-17,
                                    1E10,
                                    1.,
                                    1E-14};
                break;
            case 2:
                // Row 2 scales row 0 by 1E17; worked entry: row 0 entry 16 is 1E-6, and 1E-6 /
                // 1E-17 = 1E11, the value at position 16 here.
                num = new double[] {1E17,
                                    1E1,
                                    1,
                                    1E-2,
                                    1E-19,
                                    1E14,
                                    1E-10,
                                    1E-1,
                                    1E-3,
                                    1E-1,
                                    1E-4,
                                    1E-7,
                                    1E5,
                                    1E2,
                                    1E8,
                                    1E-16,
                                    1E11,
                                    1E1,
                                    1E-13};
                break;
            case 3:
                // Row 3 scales row 0 by 1E19; paired with row 0, entry 0 here is 1E19 and row 0
                // entry 3 is 1E-19, whose product is 1, as holds for every mirrored pair of
                // indices in the table.
                num = new double[] {1E19,
                                    1E3,
                                    1E2,
                                    1.,
                                    1E-17,
                                    1E16,
                                    1E-8,
                                    1E1,
                                    1E-1,
                                    1E1,
                                    1E-2,
                                    1E-5,
                                    1E7,
                                    1E4,
                                    1E10,
                                    1E-14,
                                    1E13,
                                    1E3,
                                    1E-11};
                break;
            case 4:
                // Row 4 belongs to the index with the smallest row 0 factor, 1E-36, so dividing by
                // it makes every entry at least 1, reaching 1E36 in column 0; these magnitudes sit
                // far inside the double range, so no overflow occurs.
                num = new double[] {1E36,
                                    1E20,
                                    1E19,
                                    1E17,
                                    1.,
                                    1E33,
                                    1E9,
                                    1E18,
                                    1E16,
                                    1E18,
                                    1E15,
                                    1E12,
                                    1E24,
                                    1E21,
                                    1E27,
                                    1E3,
                                    1E30,
                                    1E20,
                                    1E6};
                break;
            case 5:
                // Row 5 scales row 0 by 1E3; column 4 shows the small end, 1E-36 / 1E-3 = 1E-33.
                num = new double[] {1E3,
                                    1E-13,
                                    1E-14,
                                    1E-16,
                                    1E-33,
                                    1.,
                                    1E-24,
                                    1E-15,
                                    1E-17,
                                    1E-15,
                                    1E-18,
                                    1E-21,
                                    1E-9,
                                    1E-12,
                                    1E-6,
                                    1E-30,
                                    1E-3,
                                    1E-13,
                                    1E-27};
                break;
            case 6:
                // Row 6 scales row 0 by 1E27; columns 4, 15 and 18 hold the only entries below 1
                // here, since only those indices have row 0 factors smaller than 1E-27.
                num = new double[] {1E27,
                                    1E11,
                                    1E10,
                                    1E8,
                                    1E-9,
                                    1E24,
                                    1.,
                                    1E9,
                                    1E7,
                                    1E9,
                                    1E6,
                                    1E3,
                                    1E15,
                                    1E12,
                                    1E18,
                                    1E-6,
                                    1E21,
                                    1E11,
                                    1E-3};
                break;
            case 7:
                // Row 7 scales row 0 by 1E18 and is identical to row 9, since indices 7 and 9
                // share the row 0 factor 1E-18; columns 7 and 9 therefore match in every row, and
                // editing one of the two indices leaves the other as it is.
                num = new double[] {1E18,
                                    1E2,
                                    1E1,
                                    1E-1,
                                    1E-18,
                                    1E15,
                                    1E-9,
                                    1.,
                                    1E-2,
                                    1.,
                                    1E-3,
                                    1E-6,
                                    1E6,
                                    1E3,
                                    1E9,
                                    1E-15,
                                    1E12,
                                    1E2,
                                    1E-12};
                break;
            case 8:
                // Row 8 scales row 0 by 1E20; worked entry: row 0 entry 13 is 1E-15, giving 1E-15
                // / 1E-20 = 1E5 at position 13.
                num =
                        new double[] {  1E20,
                                        1E4,
                                        1E3,
                                        1E1,
                                        1E-16,
                                        1E17,
                                        1E-7,
                                        1E2,
                                        1.,
                                        1E2,
                                        1E-1,
                                        1E-4,
                                        1E8,
                                        1E5,
                                        1E11,
                                        1E-13,
                                        1E14,
                                        1E4,
                                        1E-10 };
                break;
            case 9:
                // Row 9 repeats row 7 entry for entry, including the 1 in both column 7 and column
                // 9.
                num =
                        new double[] {  1E18,
                                        1E2,
                                        1E1,
                                        1E-1,
                                        1E-18,
                                        1E15,
                                        1E-9,
                                        1.,
                                        1E-2,
                                        1.,
                                        1E-3,
                                        1E-6,
                                        1E6,
                                        1E3,
                                        1E9,
                                        1E-15,
                                        1E12,
                                        1E2,
                                        1E-12 };
                break;
            case 10:
                // Row 10 scales row 0 by 1E21; its column 8 entry is 1E-20 / 1E-21 = 1E1, the
                // reciprocal of row 8 entry 10, which is 1E-1.
                num =
                        new double[] {  1E21,
                                        1E5,
                                        1E4,
                                        1E2,
                                        1E-15,
                                        1E18,
                                        1E-6,
                                        1E3,
                                        1E1,
                                        1E3,
                                        1.,
                                        1E-3,
                                        1E9,
                                        1E6,
                                        1E12,
                                        1E-12,
                                        1E15,
                                        1E5,
                                        1E-9 };
                break;
            case 11:
                // Row 11 scales row 0 by 1E24; entry 6 is 1E-27 / 1E-24 = 1E-3, and row 6 entry 11
                // holds the reciprocal, 1E3.
                num =
                        new double[] {  1E24,
                                        1E8,
                                        1E7,
                                        1E5,
                                        1E-12,
                                        1E21,
                                        1E-3,
                                        1E6,
                                        1E4,
                                        1E6,
                                        1E3,
                                        1.,
                                        1E12,
                                        1E9,
                                        1E15,
                                        1E-9,
                                        1E18,
                                        1E8,
                                        1E-6 };
                break;
            case 12:
                // Row 12 scales row 0 by 1E12, the reciprocal of row 0 entry 12; for column 14,
                // 1E-9 / 1E-12 = 1E3.
                num =
                        new double[] {  1E12,
                                        1E-4,
                                        1E-5,
                                        1E-7,
                                        1E-24,
                                        1E9,
                                        1E-15,
                                        1E-6,
                                        1E-8,
                                        1E-6,
                                        1E-9,
                                        1E-12,
                                        1.,
                                        1E-3,
                                        1E3,
                                        1E-21,
                                        1E6,
                                        1E-4,
                                        1E-18 };
                break;
            case 13:
                // Row 13 scales row 0 by 1E15; column 12 gives 1E-12 / 1E-15 = 1E3, and row 12
                // column 13 holds the reciprocal 1E-3.
                num =
                        new double[] {  1E15,
                                        1E-1,
                                        1E-2,
                                        1E-4,
                                        1E-21,
                                        1E12,
                                        1E-12,
                                        1E-3,
                                        1E-5,
                                        1E-3,
                                        1E-6,
                                        1E-9,
                                        1E3,
                                        1.,
                                        1E6,
                                        1E-18,
                                        1E9,
                                        1E-1,
                                        1E-15 };
                break;
            case 14:
                // Row 14 scales row 0 by 1E9; for column 16, 1E-6 / 1E-9 = 1E3.
                num =
                        new double[] {  1E9,
                                        1E-7,
                                        1E-8,
                                        1E-10,
                                        1E-27,
                                        1E6,
                                        1E-18,
                                        1E-9,
                                        1E-11,
                                        1E-9,
                                        1E-12,
                                        1E-15,
                                        1E-3,
                                        1E-6,
                                        1.,
                                        1E-24,
                                        1E3,
                                        1E-7,
                                        1E-21 };
                break;
            case 15:
                // Row 15 scales row 0 by 1E33; only column 4 falls below 1, at 1E-36 / 1E-33 =
                // 1E-3.
                num =
                        new double[] {  1E33,
                                        1E17,
                                        1E16,
                                        1E14,
                                        1E-3,
                                        1E30,
                                        1E6,
                                        1E15,
                                        1E13,
                                        1E15,
                                        1E12,
                                        1E9,
                                        1E21,
                                        1E18,
                                        1E24,
                                        1.,
                                        1E27,
                                        1E17,
                                        1E3 };
                break;
            case 16:
                // Row 16 scales row 0 by 1E6, so every column j holds row 0 entry j times 1E6, for
                // instance 1E-3 times 1E6 = 1E3 in column 5.
                num =
                        new double[] {  1E6,
                                        1E-10,
                                        1E-11,
                                        1E-13,
                                        1E-30,
                                        1E3,
                                        1E-21,
                                        1E-12,
                                        1E-14,
                                        1E-12,
                                        1E-15,
                                        1E-18,
                                        1E-6,
                                        1E-9,
                                        1E-3,
                                        1E-27,
                                        1.,
                                        1E-10,
                                        1E-24 };
                break;
            case 17:
                // Row 17 repeats row 1 entry for entry, since indices 1 and 17 share the row 0
                // factor 1E-16.
                num =
                        new double[] {  1E16,
                                        1.,
                                        1E-1,
                                        1E-3,
                                        1E-20,
                                        1E13,
                                        1E-11,
                                        1E-2,
                                        1E-4,
                                        1E-2,
                                        1E-5,
                                        1E-8,
                                        1E4,
                                        1E1,
                                        1E7,
                                        1E-17,
                                        1E10,
                                        1.,
                                        1E-14 };
                break;
            case 18:
                // Row 18 scales row 0 by 1E30; entry 15 is 1E-33 / 1E-30 = 1E-3, and row 15 entry
                // 18 holds the reciprocal 1E3.
                num =
                        new double[] {  1E30,
                                        1E14,
                                        1E13,
                                        1E11,
                                        1E-6,
                                        1E27,
                                        1E3,
                                        1E12,
                                        1E10,
                                        1E12,
                                        1E9,
                                        1E6,
                                        1E18,
                                        1E15,
                                        1E21,
                                        1E-3,
                                        1E24,
                                        1E14,
                                        1. };
                break;
        }
        // Each matching case yields a newly created array, so a caller may change the returned
        // values without affecting later calls; out-of-range input returns the zero array
        // allocated at the start instead.
        return num;
    }
}
