/*
 * Picks a fixed three-factor row by position: positions 0 and 2 share a row, row 1 is row 0 scaled
 * by 0.01, and other positions return zeros.
 */
package com.quabera.app.enotesclassiclite;

public class Wave_Number {

    public double[] getNums(int pos) {
        double[] num = new double[3];

        switch (pos) {
            case 0:
                num = new double[]{
                        1, 100, 1};
                break;
            case 1:
                num = new double[]{
                        0.01, 1, 0.01};
                break;
            case 2:
                num = new double[]{
                        1, 100, 1};
                break;
        }
        return num;
    }
}
