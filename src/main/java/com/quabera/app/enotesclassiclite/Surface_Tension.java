/*
 * Returns one row of a fixed eight-by-eight table of ratio factors, chosen by pos from 0 to 7.
 * Each row p has 1 at index p, and the rows agree with each other: row p equals row 0 divided by
 * row 0's entry at index p.
 */
package com.quabera.app.enotesclassiclite;

public class Surface_Tension {

    public double[] getNums(int pos) {
        // Any pos outside 0 to 7 matches no case, so this array of eight zeros is returned.
        double num[]=new double[8];

        switch (pos) {
            case 0:
                num = new double[]{1, 1, 0.01, 0.001019716213, 1, 0.001, 0.0000057101470975576, 0.0001837185500656};
                break;
            case 1:
                num = new double[]{1, 1, 0.01, 0.001019716213, 1, 0.001, 0.0000057101470975576, 0.0001837185500656};
                break;
            case 2:
                // Example: row 0 has 0.01 at index 2, so row 2 is row 0 times 100. Rows 0, 1 and 4
                // are identical.
                num = new double[]{100, 100, 1, 0.1019716213, 100, 0.1, 0.00057101470975576, 0.01837185500656};
                break;
            case 3:
                num = new double[]{980.66499997877, 980.66499997877, 9.8066499997877, 1, 980.66499997877, 0.98066499997877, 0.0055997414033052, 0.18016635189618};
                break;
            case 4:
                num = new double[]{1, 1, 0.01, 0.001019716213, 1, 0.001, 0.0000057101470975576, 0.0001837185500656};
                break;
            case 5:
                num = new double[]{1000, 1000, 10, 1.019716213, 1000, 1, 0.0057101470975576, 0.1837185500656};
                break;
            case 6:
                num = new double[]{175126.837, 175126.837, 1751.26837, 178.57967502031, 175126.837, 175.126837, 1, 32.174048571215};
                break;
            case 7:
                num = new double[]{5443.108492, 5443.108492, 54.43108492, 5.5504259784104, 5443.108492, 5.443108492, 0.031080950157285, 1};
                break;

        }
    return num;
    }
}
