package com.gardanor.alharamain.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One choice of a questionnaire question; its id becomes the radio button's id.
 */
public class Answer {

    @Expose
    @SerializedName("source_id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
