package com.gardanor.alharamain.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The access token of a signed-in visitor or employee; it goes verbatim into the authorization
 * header. type is the server's principal type.
 */
public class UserToken {

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("type")
    private String type;

    public UserToken() {
    }

    public UserToken(String token, String type) {
        this.token = token;
        this.type = type;
    }

    public String getToken() {
        return token;
    }
}
