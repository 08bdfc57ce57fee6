package com.gardanor.alharamain.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A place a managerial report can be about; the screens wrap it into a ReportType.
 */
public class ReportLocation {

    @Expose
    @SerializedName("source_id")
    private String sourceId;

    @Expose
    @SerializedName("name")
    private String name;

    public String getSourceId() {
        return sourceId;
    }

    public String getName() {
        return name;
    }
}
