package com.gardanor.alharamain.data.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "error" object of a server reply: a message for the user and, for failed checks, details.
 */
public class Error {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("details")
    private String details;

    public String getMessage() {
        return message;
    }

    public String getDetails() {
        return details;
    }
}
