/*
 * Returns a fixed row of four conversion factors for positions 0 to 3, and a row of zeros for any
 * other position.
 */
package com.quabera.app.enotesclassiclite;

public class Frame_Rate
{
    public double[] getNums(int pos)
    {
        // Each row has 1 at its own index, and mirrored entries are reciprocals: row 0 holds 1000
        // at index 1, and row 1 holds 0.001 at index 0.
        double[] num = new double[4];
        switch (pos)
        {
            case 0:
                num = new double[]{ 1, 1000, 0.016666666666667, 0.5 };
                break;
            case 1:
                num = new double[]{ 0.001, 1, 1.6666666666667e-05, 0.0005 };
                break;
            case 2:
                num = new double[]{ 60, 60000, 1, 30 };
                break;
            case 3:
                num = new double[]{ 2, 2000, 0.033333333333333, 1 };
                break;
        }
        return num;
    }
}
