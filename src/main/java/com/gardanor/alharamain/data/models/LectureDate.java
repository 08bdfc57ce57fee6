/*
 * Holds a lecture date range as two integers shaped like yyyyMMdd, and formats each as a
 * slash-separated string through a caller-supplied NumberFormat.
 */
package com.gardanor.alharamain.data.models;

import java.text.NumberFormat;

public class LectureDate {
    private int date_from;
    private int date_to;


    public int getDate_from() {
        return date_from;
    }

    public int getDate_to() {
        return date_to;
    }

    // Splits a yyyyMMdd number into yyyy/MM/dd
    public String getFrom(NumberFormat numberFormat) {
        // The formatter must output exactly eight digits with no grouping separators, or the fixed
        // cut points at 4 and 6 fall in the wrong place; 12345678 gives "1234/56/78 ".
        return numberFormat.format(date_from).substring(0, 4)
                + "/" + numberFormat.format(date_from).substring(4, 6) +
                "/" + numberFormat.format(date_from).substring(6) + " " ;
    }

    /**
     * Same split as getFrom, but the padding space goes in front, so a separator placed between
     * getFrom and getTo ends up with a space on each side.
     */
    public String getTo(NumberFormat numberFormat) {
        return " " +
                numberFormat.format(date_to).substring(0, 4)
                + "/" + numberFormat.format(date_to).substring(4, 6) +
                "/" + numberFormat.format(date_to).substring(6);
    }
}
