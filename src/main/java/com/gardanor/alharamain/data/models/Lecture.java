/*
 * Gson-mapped entry for one lecture: the sheikh name, date range, prayer, lecture text and day,
 * each read only through getters.
 */
package com.gardanor.alharamain.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Lecture {

    @Expose
    @SerializedName("sheikh_name")
    private String sheikhName;
    @Expose
    @SerializedName("date_from")
    private String dateFrom;
    @Expose
    @SerializedName("date_to")
    private String dateTo;
    @Expose
    @SerializedName("pray")
    private String pray;
    @Expose
    @SerializedName("lecture")
    private String lecture;
    @Expose
    @SerializedName("day")
    private String day;
    private String location;

    public String getSheikhName() {
        return sheikhName;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public String getPray() {
        return pray;
    }

    public String getLecture() {
        return lecture;
    }

    public String getDay() {
        return day;
    }

    public String getLocation() {
        return location;
    }
}
