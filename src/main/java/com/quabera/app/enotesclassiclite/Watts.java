/*
 * Converts one power reading between decibel-milliwatts and watts, returning the pair as {dBm,
 * watts} in both directions; other positions return two zeros.
 */
package com.quabera.app.enotesclassiclite;

public class Watts {

    public double[] getNums(double cnum, int pos) {
        double[] num = new double[2];

        switch (pos) {
            case 0: // decibel-milliwatts to watts
                // For example, 30 dBm gives 10^3 / 1000 = 1 W.
                double clamp = cnum / 10;
                double intensity = (double) Math.pow(10, clamp) / 1000;
                num = new double[]{
                        cnum, intensity};
                break;
            case 1: // watts to decibel-milliwatts
                // An input of 1 W gives 10 * (0 + 3) = 30 dBm; zero watts yields negative
                // infinity.
                double log = (Math.log(cnum) / Math.log(10));
                double intense = (log + 3);
                double power = 10 * intense;
                num = new double[]{
                        power, cnum};
                break;
        }
        return num;
    }
}
