package com.gardanor.alharamain.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login body of both visitors and employees: visitors send their email, employees their user
 * name; the other one stays null and Gson leaves it out.
 */
public class VisitorLoginRequest {

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("password")
    private String password;

    public VisitorLoginRequest(String email, String username, String password) {
        this.email = email;
        this.username = username;
        this.password = password;
    }
}
