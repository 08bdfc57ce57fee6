/*
 * Reply with a numeric code, a status string and a list of Prayer records; it keeps its own status
 * field instead of extending BaseResponse.
 */
package com.gardanor.alharamain.data.api.response;

import com.gardanor.alharamain.data.models.Prayer;

import java.util.ArrayList;

public class PrayerResponse  {


    private int code;

    private String status;

    private ArrayList<Prayer> data;

    public int getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<Prayer> getData() {
        return data;
    }
}
