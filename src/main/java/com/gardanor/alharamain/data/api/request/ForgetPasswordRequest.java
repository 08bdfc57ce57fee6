package com.gardanor.alharamain.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for a reset code: visitors by email, employees by user name (the same two slots as
 * VisitorLoginRequest and ResetPasswordRequest).
 */
public class ForgetPasswordRequest {

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("username")
    private String username;

    public ForgetPasswordRequest(String email, String username) {
        this.email = email;
        this.username = username;
    }
}
