/*
 * Returns one row of a 6 by 6 table of conversion factors, indexed by target position. The
 * diagonal entries are 1. Opposite entries are reciprocals, for example row 2 entry 0 is 1000 and
 * row 0 entry 2 is 0.001. A pos outside 0 to 5 gets six zeros.
 */
package com.quabera.app.enotesclassiclite;

public class Chemical {
    // Conversion factors from the unit at pos to every unit in the list
    public double[] getNums(int pos){
        // This zero-filled default is returned unchanged when pos is not 0 to 5, so every factor
        // is then 0.0.
        double[] num = new double[6];
        switch(pos){
            case 0:
                num = new double[]
                        {1.00000000000000E0,
                                0.0353146667206810,
                                0.00100000000000000,
                                0.0160184635319230,
                                0.001013250,
                                101.325
                        };
                break;
            // Row 1 entry 0 (28.3168465926470) is the reciprocal of row 0 entry 1
            // (0.0353146667206810). The integer literal 1 widens to 1.0 inside a double array.
            case 1:
                num = new double[]
                        {28.3168465926470,
                                1,
                                0.0283168465926470E0,
                                0.453592374483390,
                                0.028692044810000,
                                2869.2044810000
                        };
                break;
            case 2:
                num = new double[]
                        { 1000.000000000,
                                35.3146667206810E0,
                                1.000000000,
                                16.0184635319230E0,
                                1.0132500,
                                101325.0000
                        };
                break;
            case 3:
                num = new double[]
                        {62.427959960523,
                                2.2046226000579,
                                0.062427959960523,
                                1.0000000000E0,
                                0.06325513043,
                                6325.513043
                        };
                break;
            // Row 4 entry 5 is 100000 and row 5 entry 4 is 0.000010, so they are reciprocals. Row
            // 4 entry 2 is 0.986923266716010, about 1/1.0132500, the value in row 2 entry 4.
            case 4:
                num = new double[]
                        {986.9232667160100,
                                34.852866242962,
                                0.986923266716010,
                                15.80899435669700,
                                1.000000000,
                                100000
                        };
                break;
            case 5:
                num = new double[]
                        {0.0098692326671601,
                                0.00034852866242962,
                                0.000009869232667160100,
                                0.00015808994356697,
                                0.000010,
                                1
                        };
                break;
        }
        // Every call builds a new array, so callers may change the result freely.
        return num;

    }
}
