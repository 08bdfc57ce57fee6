/*
 * Records a titled page bookmark stamped with the time it was created, and renders that time as a
 * Gregorian date and a Hijri date side by side.
 */
package com.gardanor.alharamain.data.models;

import com.gardanor.alharamain.utils.helper.GeneralUtils;
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Bookmark {
    private String title;
    private int page;
    private Date date;

    public Bookmark(String title, int page) {
        this.title = title;
        this.page = page;
        this.date = Calendar.getInstance().getTime();
    }

    public String getTitle() {
        return title;
    }

    public int getPage() {
        return page;
    }

    /**
     * The Gregorian part uses the default locale's month names, lang reaches only the Hijri
     * helper, and the two parts are joined with " / ".
     */
    public String getDate(String lang) {
        UmmalquraCalendar calendar = new UmmalquraCalendar();
        calendar.setTime(date);
        String gregDate = new SimpleDateFormat("dd MMMM yyyy").format(date);
        String hijriDate = GeneralUtils.getHijriDateString(calendar, lang);
        return gregDate + " / " + hijriDate;
    }
}
