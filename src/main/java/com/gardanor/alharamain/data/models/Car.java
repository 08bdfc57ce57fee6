package com.gardanor.alharamain.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One of the visitor's wheelchair requests: the Hijri day it is booked for (month 1-12) and its
 * request status.
 */
public class Car {

    @Expose
    @SerializedName("year")
    private int year;

    @Expose
    @SerializedName("month")
    private int month;

    @Expose
    @SerializedName("day")
    private int day;

    @Expose
    @SerializedName("status")
    private Status status;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public Status getStatus() {
        return status;
    }
}
