/*
 * Request body whose constructor fixes the visitor's name, passport number, mobile, numeric
 * visitor_nat_id, age and a wheelchair_date string. Gson maps each field to its snake_case key.
 */
package com.gardanor.alharamain.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarRequest {

    @SerializedName("visitor_name")
    @Expose
    private String name;

    /**
     * The constructor's id argument is sent under the passport number key.
     */
    @SerializedName("visitor_passport_no")
    @Expose
    private String id;

    @SerializedName("visitor_mobile")
    @Expose
    private String mobile;

    /**
     * Sent as a plain int under visitor_nat_id.
     */
    @SerializedName("visitor_nat_id")
    @Expose
    private int natId;

    /**
     * Sent as the string given; no date format is checked here.
     */
    @SerializedName("wheelchair_date")
    @Expose
    private String date;

    @SerializedName("visitor_age")
    @Expose
    private int age;

    public CarRequest(String name, String id, String mobile, int natId, String date, int age) {
        this.name = name;
        this.id = id;
        this.mobile = mobile;
        this.natId = natId;
        this.date = date;
        this.age = age;
    }
}
