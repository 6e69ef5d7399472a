/*
 * Returns a fixed nine-entry row of factors for a position from 0 to 8. Each row holds 1 at its
 * own index, positions 0 and 1 share a row, and so do 2 and 3.
 */
package com.quabera.app.enotesclassiclite;

public class Water_Hardness {

    public double[] getNums(int pos) {
        double[] num = new double[9];

        // Any other position matches no case and returns the nine zeros allocated above.
        switch (pos) {
            case 0:
            case 1:
                num = new double[]{
                        1, 1, 2.5, 2.5, 0.175, 0.14, 0.25, 0.15, 0.05
                };
                break;
            case 2:
            case 3:
                num = new double[]{
                        0.4, 0.4, 1, 1, 0.07, 0.056, 0.1, 0.06, 0.02
                };
                break;
            case 4:
                num = new double[]{
                        5.71, 5.71, 14.28, 14.28, 1, 0.8, 1.43, 0.86, 0.29
                };
                break;
            case 5:
                num = new double[]{
                        7.14, 7.14, 17.8, 17.8, 1.25, 1, 1.79, 1.07, 0.36
                };
                break;
            case 6:
                num = new double[]{
                        4, 4, 10, 10, 0.7, 0.56, 1, 0.6, 0.2
                };
                break;
            case 7:
                num = new double[]{
                        6.86, 6.86, 17.15, 17.15, 1.2, 0.96, 1.71, 1, 0.34
                };
                break;
            case 8:
                // Rows pair up as reciprocals: this row has 3.5 at index 4, and row 4 has 0.29 at
                // index 8, about 1/3.5.
                num = new double[]{
                        20, 20, 50, 50, 3.5, 2.8, 5, 3, 1
                };
                break;
        }
        return num;
    }
}
