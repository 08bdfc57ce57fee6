/*
 * Login reply whose getUser assembles a User: when the profile has no token, it builds one from
 * the id and principalType keys, then sets the userId on that profile.
 */
package com.gardanor.alharamain.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardanor.alharamain.data.api.BaseResponse;
import com.gardanor.alharamain.data.models.User;
import com.gardanor.alharamain.data.models.UserToken;

public class LoginResponse extends BaseResponse {

    private  String message;

    @SerializedName("id")
    @Expose
    private String token;

    @SerializedName("profile")
    @Expose
    private User user;

    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose
    @SerializedName("principalType")
    private String userType;

    /**
     * Changes and returns the deserialized profile object itself; later calls keep the token
     * already set and set userId again. A reply with no profile throws NullPointerException here.
     */
    public User getUser() {
        if (user.getToken() == null) {
            user.setToken(new UserToken(token,userType));
        }
        user.setUserId(userId);
        return user;
    }

    public String getMessage() {
        return message;
    }
    public String getToken() {
        return token;
    }
}
