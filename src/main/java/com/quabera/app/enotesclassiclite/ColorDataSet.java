/*
 * Collects strings in a list: setExtractedString appends rather than replaces. getExtractedString
 * and toArrayList both return that same internal list, not a copy. toString prints "NODER", a
 * newline, then the list's contents.
 */
package com.quabera.app.enotesclassiclite;

import java.util.ArrayList;

public class ColorDataSet {

    private String extractedString = "";
    private ArrayList<String> myArr = new ArrayList<String>();

    private int extractedInt = 0;



    public ArrayList<String> getExtractedString() {
        return myArr;
    }

    public void setExtractedString(String string) {
        myArr.add(string);
    }

    public int getExtractedInt() {
        return extractedInt;
    }

    public void setExtractedInt(int myInt1) {
        this.extractedInt = myInt1;
    }

    @Override
    public String toString() {
        return "NODER" + "\n" +
                myArr;
    }
    public ArrayList<String> toArrayList() {
        return this.myArr;
    }

}
