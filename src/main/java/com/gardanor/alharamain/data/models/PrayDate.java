/*
 * Converts a stored timestamp in seconds into a Date.
 */
package com.gardanor.alharamain.data.models;

import java.util.Calendar;
import java.util.Date;

public class PrayDate {
    private long timestamp;

    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        // Scales seconds to milliseconds: 60 becomes 60000.
        calendar.setTimeInMillis(timestamp * 1000);
        return calendar.getTime();
    }

}
