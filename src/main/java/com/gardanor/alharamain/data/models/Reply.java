/*
 * Holds one reply message with its sender and receiver departments and a compact date and time,
 * and its only constructor builds it from a Parcel, reached through CREATOR. getDate and getTime
 * turn the stored digit strings into readable text, with the digits formatted for a given
 * language.
 */
package com.gardanor.alharamain.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.NumberFormat;
import java.util.Locale;

public class Reply implements Parcelable {

    public static final Creator<Reply> CREATOR = new Creator<Reply>() {
        @Override
        public Reply createFromParcel(Parcel in) {
            return new Reply(in);
        }

        @Override
        public Reply[] newArray(int size) {
            return new Reply[size];
        }
    };

    private String content;

    private long reply_sn;

    private String from_dept;

    private String to_dept;

    private String date;

    private String time;

    /**
     * Reads in the same order that writeToParcel writes; changing one side without the other
     * shifts every later field.
     */
    protected Reply(Parcel in) {
        content = in.readString();
        reply_sn = in.readLong();
        from_dept = in.readString();
        to_dept = in.readString();
        date = in.readString();
        time = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeLong(reply_sn);
        dest.writeString(from_dept);
        dest.writeString(to_dept);
        dest.writeString(date);
        dest.writeString(time);
    }


    public String getContent() {
        return content;
    }

    public long getReply_sn() {
        return reply_sn;
    }

    public String getFrom_dept() {
        return from_dept;
    }

    public String getTo_dept() {
        return to_dept;
    }

    // date is stored as yyyyMMdd; digits are rendered in the given language
    public String getDate(String language) {
        // Grouping is off, so a four-digit year gets no thousands separator. Each piece goes
        // through Integer.parseInt, so leading zeros drop and a month stored as 03 prints as 3. A
        // string of fewer than eight characters gives an empty string, and non-digit text throws
        // NumberFormatException.
        NumberFormat numberFormat = NumberFormat.getInstance(new Locale(language));
        numberFormat.setGroupingUsed(false);
        return date!=null && date.length() > 7 ? numberFormat.format(Integer.parseInt(date.substring(0,4))) +" - " + numberFormat.format(Integer.parseInt(date.substring(4,6))) + " - " + numberFormat.format(Integer.parseInt(date.substring(6))) :"" ;
    }


    // time is stored as HHmmss; digits are rendered in the given language
    public String getTime(String language) {
        // Same scheme as getDate: "093005" splits into 09, 30 and 05 and prints as 9:30:5, because
        // parseInt drops leading zeros; fewer than six characters give an empty string.
        NumberFormat numberFormat = NumberFormat.getInstance(new Locale(language));
        numberFormat.setGroupingUsed(false);
        return time != null && time.length() > 5 ? numberFormat.format(Integer.parseInt(time.substring(0,2))) + ":" + numberFormat.format(Integer.parseInt(time.substring(2,4))) + ":" + numberFormat.format(Integer.parseInt(time.substring(4)))  :"" ;
    }


    @Override
    public int describeContents() {
        return 0;
    }




}
