/*
 * Returns one row of a 17 by 17 table of conversion factors, picked by the source position. Each
 * row holds a factor for every target position, and the diagonal entry is 1.0. The rows agree with
 * each other: entry j of row i is the reciprocal of entry i of row j, and factors chain, so row i
 * entry k equals row i entry j times row j entry k. For example, row 0 entry 1 is
 * 0.0027777777777778 and row 1 entry 2 is 60.0, and their product is 0.16666666666667, which is
 * row 0 entry 2. Positions 3 and 4 carry the same factors, and so do positions 9 and 16.
 */
package com.quabera.app.enotesclassiclite;

public class Charge {
    // Conversion factors from the unit at pos to every unit in the list
    public double[] getNums(int pos){
        // This 17-slot array of zeros is returned only when pos matches no case, such as -1 or 17.
        // Every factor is then 0.0, so any value converted with it comes out as zero rather than
        // throwing an exception.
        double[] num = new double[17];

        // Each case replaces num with a fresh 17-element literal, indexed by target position. With
        // no default branch, the caller must keep pos within 0 to 16.
        switch(pos){
            // Row 0: entries 3 and 4 are both 10.0, and entries 9 and 16 are both
            // 2.997919999934E10. This matches positions 3 and 4, and positions 9 and 16, being
            // interchangeable.
            case 0:
                num = new double[]
                        {1.0,
                                0.0027777777777778,
                                0.16666666666667,
                                10.0,
                                10.0,
                                10.001650002206,
                                6.241418050181E19,
                                0.00010363770001421,
                                0.00010360859998833,
                                2.997919999934E10,
                                0.01,
                                1e-05,
                                1E07,
                                10000.0,
                                1E10,
                                1E13,
                                2.997919999934E10
                        };
                break;
            // Row 1 is the reciprocal of column 1: row 0 entry 1 is 0.0027777777777778, so row 1
            // entry 0 is 360.0. Chaining gives entry 3: 360.0 times row 0 entry 3 (10.0) is
            // 3600.0.
            case 1:
                num = new double[]
                        {360.0,
                                1.0,
                                60.0,
                                3600.0,
                                3600.0,
                                3600.5940007941,
                                2.2469104980652E22,
                                0.037309572005114,
                                0.037299095995798,
                                1.0792511999762E13,
                                3.6,
                                0.0036,
                                3.6E09,
                                3.6E06,
                                3.6E12,
                                3.6E15,
                                1.0792511999762E13
                        };
                break;
            // Row 2: entry 1 is 0.016666666666667, the reciprocal of row 1 entry 2 (60.0). Entry 3
            // is 60.0, which equals 6.0 times row 0 entry 3 (10.0).
            case 2:
                num = new double[]
                        {6.0,
                                0.016666666666667,
                                1.0,
                                60.0,
                                60.0,
                                60.009900013235,
                                3.7448508301086E20,
                                0.00062182620008523,
                                0.00062165159992996,
                                1.7987519999604E11,
                                0.06,
                                6e-05,
                                6E07,
                                60000.0,
                                6E10,
                                6E13,
                                1.7987519999604E11
                        };
                break;
            // Row 3 has 1.0 at both positions 3 and 4. Its entry 0 is 0.1, the reciprocal of row 0
            // entry 3 (10.0). Entries 10 through 15 step by powers of ten: 0.001, 1e-06, 1E06,
            // 1000.0, 1E09 and 1E12.
            case 3:
                num = new double[]
                        {0.1,
                                0.00027777777777778,
                                0.016666666666667,
                                1.0,
                                1.0,
                                1.0001650002206,
                                6.241418050181E18,
                                1.0363770001421e-05,
                                1.0360859998833e-05,
                                2.997919999934E09,
                                0.001,
                                1e-06,
                                1E06,
                                1000.0,
                                1E09,
                                1E12,
                                2.997919999934E09
                        };
                break;
            // Row 4 matches row 3 entry by entry. Any change to one of these two rows must also be
            // made to the other, and to columns 3 and 4 of every other row.
            case 4:
                num = new double[]
                        {0.1,
                                0.00027777777777778,
                                0.016666666666667,
                                1.0,
                                1.0,
                                1.0001650002206,
                                6.241418050181E18,
                                1.0363770001421e-05,
                                1.0360859998833e-05,
                                2.997919999934E09,
                                0.001,
                                1e-06,
                                1E06,
                                1000.0,
                                1E09,
                                1E12,
                                2.997919999934E09
                        };
                break;
            // Row 5: entry 3 is 0.999835027, and row 3 entry 5 is 1.0001650002206, so their
            // product is about 1. The other entries are that same factor scaled, for example entry
            // 0 is 0.0999835027 and entry 13 is 999.835027.
            case 5:
                num = new double[]
                        {0.0999835027,
                                0.00027773195194444,
                                0.016663917116667,
                                0.999835027,
                                0.999835027,
                                1.0,
                                6.240388384721E18,
                                1.0362060259192e-05,
                                1.0359150736676e-05,
                                2.9974254240778E09,
                                0.000999835027,
                                9.99835027e-07,
                                999835.027,
                                999.835027,
                                9.99835027E08,
                                9.99835027E11,
                                2.9974254240778E09
                        };
                break;
            // Row 6: entry 3 is 1.6022e-19, the reciprocal of row 3 entry 6 (6.241418050181E18).
            // Entries 10 through 15 shift only the power of ten on the mantissa 1.6022.
            case 6:
                num = new double[]
                        {1.6022e-20,
                                4.4505555555556e-23,
                                2.6703333333333e-21,
                                1.6022e-19,
                                1.6022e-19,
                                1.6024643633534e-19,
                                1.0,
                                1.6604832296276e-24,
                                1.660016989013e-24,
                                4.8032674238943e-10,
                                1.6022e-22,
                                1.6022e-25,
                                1.6022e-13,
                                1.6022e-16,
                                1.6022e-10,
                                1.6022e-07,
                                4.8032674238943e-10
                        };
                break;
            // Row 7: entry 8 is 0.99971921389731, and row 8 entry 7 is 1.0002808649657, so the two
            // rows differ by a factor close to 1. Entries 12 through 15 each scale entry 3
            // (96489.983844) by the powers of ten found in row 3.
            case 7:
                num = new double[]
                        {9648.9983844,
                                26.80277329,
                                1608.1663974,
                                96489.983844,
                                96489.983844,
                                96505.904712618,
                                6.0223432682561E23,
                                1.0,
                                0.99971921389731,
                                2.8926925235924E14,
                                96.489983844,
                                0.096489983844,
                                9.6489983844E10,
                                9.6489983844E07,
                                9.6489983844E13,
                                9.6489983844E16,
                                2.8926925235924E14
                        };
                break;
            // Row 8: entry 10 is 96.5170845, which is entry 3 (96517.0845) times row 3 entry 10
            // (0.001), as the chaining rule requires.
            case 8:
                num = new double[]
                        {9651.70845,
                                26.81030125,
                                1608.618075,
                                96517.0845,
                                96517.0845,
                                96533.009840232,
                                6.0240347334914E23,
                                1.0002808649657,
                                1.0,
                                2.8935049795787E14,
                                96.5170845,
                                0.0965170845,
                                9.65170845E10,
                                9.65170845E07,
                                9.65170845E13,
                                9.65170845E16,
                                2.8935049795787E14
                        };
                break;
            // Row 9 is identical to row 16, and both have 1.0 at positions 9 and 16. Its entry 14
            // is 0.3335646048, and row 14 entry 9 is 2.997919999934, so their product is about 1.
            case 9:
                num = new double[]
                        {3.335646048e-11,
                                9.2656834666667e-14,
                                5.55941008e-12,
                                3.335646048e-10,
                                3.335646048e-10,
                                3.3361964303337e-10,
                                2.0819161453002E09,
                                3.4569868447619e-15,
                                3.4560161708987e-15,
                                1.0,
                                3.335646048e-13,
                                3.335646048e-16,
                                0.0003335646048,
                                3.335646048e-07,
                                0.3335646048,
                                333.5646048,
                                1.0
                        };
                break;
            // Row 10: entry 11 is 0.001, the reciprocal of row 11 entry 10 (1000.0). Entry 3 is
            // 1000.0, so all later entries are row 3 scaled by 1000.
            case 10:
                num = new double[]
                        {100.0,
                                0.27777777777778,
                                16.666666666667,
                                1000.0,
                                1000.0,
                                1000.1650002206,
                                6.241418050181E21,
                                0.010363770001421,
                                0.010360859998833,
                                2.997919999934E12,
                                1.0,
                                0.001,
                                1E09,
                                1E06,
                                1E12,
                                1E15,
                                2.997919999934E12
                        };
                break;
            // Row 11: entry 3 is 1E06, so entry 15 is 1E06 times row 3 entry 15 (1E12), which
            // gives 1E18.
            case 11:
                num = new double[]
                        {100000.0,
                                277.77777777778,
                                16666.666666667,
                                1E06,
                                1E06,
                                1.0001650002206E06,
                                6.241418050181E24,
                                10.363770001421,
                                10.360859998833,
                                2.997919999934E15,
                                1000.0,
                                1.0,
                                1E12,
                                1E09,
                                1E15,
                                1E18,
                                2.997919999934E15
                        };
                break;
            // Row 12: entries 12 through 15 step by 1000 each: 1.0, 0.001, 1000.0, 1E06. Entry 3
            // is 1e-06, the reciprocal of row 3 entry 12 (1E06).
            case 12:
                num = new double[]
                        {1e-07,
                                2.7777777777778e-10,
                                1.6666666666667e-08,
                                1e-06,
                                1e-06,
                                1.0001650002206e-06,
                                6.241418050181E12,
                                1.0363770001421e-11,
                                1.0360859998833e-11,
                                2997.919999934,
                                1e-09,
                                1e-12,
                                1.0,
                                0.001,
                                1000.0,
                                1E06,
                                2997.919999934
                        };
                break;
            // Row 13: entry 12 is 1000.0 and entry 3 is 0.001. These are the reciprocals of row 12
            // entry 13 and row 3 entry 13.
            case 13:
                num = new double[]
                        {0.0001,
                                2.7777777777778e-07,
                                1.6666666666667e-05,
                                0.001,
                                0.001,
                                0.0010001650002206,
                                6.241418050181E15,
                                1.0363770001421e-08,
                                1.0360859998833e-08,
                                2.997919999934E06,
                                1e-06,
                                1e-09,
                                1000.0,
                                1.0,
                                1E06,
                                1E09,
                                2.997919999934E06
                        };
                break;
            // Row 14: entries 9 and 16 are both 2.997919999934, following the duplicate of
            // positions 9 and 16. Entry 15 is 1000.0.
            case 14:
                num = new double[]
                        {1e-10,
                                2.7777777777778e-13,
                                1.6666666666667e-11,
                                1e-09,
                                1e-09,
                                1.0001650002206e-09,
                                6.241418050181E09,
                                1.0363770001421e-14,
                                1.0360859998833e-14,
                                2.997919999934,
                                1e-12,
                                1e-15,
                                0.001,
                                1e-06,
                                1.0,
                                1000.0,
                                2.997919999934
                        };
                break;
            // Row 15 sits at the small end of the 12 to 15 chain: entry 14 is 0.001 and entry 3 is
            // 1e-12. Entry 6 is 6.241418050181E06.
            case 15:
                num = new double[]
                        {1e-13,
                                2.7777777777778e-16,
                                1.6666666666667e-14,
                                1e-12,
                                1e-12,
                                1.0001650002206e-12,
                                6.241418050181E06,
                                1.0363770001421e-17,
                                1.0360859998833e-17,
                                0.002997919999934,
                                1e-15,
                                1e-18,
                                1e-06,
                                1e-09,
                                0.001,
                                1.0,
                                0.002997919999934
                        };
                break;
            // Row 16 repeats row 9, so a caller gets the same factors from either position.
            case 16:
                num = new double[]
                        {3.335646048e-11,
                                9.2656834666667e-14,
                                5.55941008e-12,
                                3.335646048e-10,
                                3.335646048e-10,
                                3.3361964303337e-10,
                                2.0819161453002E09,
                                3.4569868447619e-15,
                                3.4560161708987e-15,
                                1.0,
                                3.335646048e-13,
                                3.335646048e-16,
                                0.0003335646048,
                                3.335646048e-07,
                                0.3335646048,
                                333.5646048,
                                1.0
                        };
                break;
        }
        // Each call returns a newly built array, so a caller that changes the result does not
        // change what later calls return.
        return num;

    }
}
