/*
 * Converts one value, cnum, read on the scale at index pos (0 to 6), into all seven scales at
 * once, with cnum itself at index pos of the result. Every entry is a linear formula in cnum plus
 * an offset, and the rows invert each other. For example, pos 0 with 100 gives {100, 212, 373.15,
 * 671.67, 80, 33, 60}, and pos 1 with 212 returns 100 at index 0.
 */
package com.quabera.app.enotesclassiclite;

public class Temperature {

    public double[] getNums(double cnum, int pos) {
        // Any pos outside 0 to 6 returns seven zeros.
        double num[]=new double[7];

        switch (pos) {
            case 0:
                num = new double[]{cnum, (1.8*cnum) + 32, cnum + 273.15, ((cnum+273.15)*9)/5, (4*cnum)/5, (33*cnum)/100, ((21*cnum)/40)+7.5};
                break;
            case 1:
                num = new double[]{((cnum-32)*5)/9, cnum,((cnum+459.67)*5)/9, cnum + 459.67, ((cnum-32)*4)/9, ((cnum-32)*11)/60, ((7*(cnum-32))/24)+7.5};
                break;
            case 2:
                num = new double[]{cnum - 273.15, (1.8*cnum)-459.67, cnum, 1.8*cnum, ((cnum-273.15)*4)/5, ((cnum-273.15)*33)/100, ((21*(cnum-273.15))/40)+7.5};
                break;
            case 3:
                num = new double[]{((cnum-491.67)*5)/9, cnum - 459.67, (5*cnum)/9, cnum, ((cnum-491.67)*4)/9, ((cnum-491.67)*11)/60, ((7*(cnum-491.67))/24)+7.5};
                break;
            case 4:
                num = new double[]{(5*cnum)/4, (2.25*cnum)+32, (1.25*cnum)+273.15, (2.25*cnum)+491.67, cnum, (33*cnum)/80, ((21*cnum)/32)+7.5};
                break;
            case 5:
                num = new double[]{(100*cnum)/33, ((60*cnum)/11)+32, ((100*cnum)/33)+273.15, ((60*cnum)/11)+491.67, ((80*cnum)/33), cnum, ((35*cnum)/22)+7.5};
                break;
            case 6:
                num = new double[]{((cnum-7.5)*40)/21, ((cnum-7.5)*24)/7+32, (((cnum-7.5)*40)/21)+273.15, (((cnum-7.5)*24)/7)+491.67, ((cnum-7.5)*32)/21, ((cnum-7.5)*22)/35, cnum};
                break;

        }
        return num;
    }
}
