/*
 * Reply adding a server message string to the inherited error and status.
 */
package com.gardanor.alharamain.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.gardanor.alharamain.data.api.BaseResponse;

public class ForgetPasswordResponse extends BaseResponse {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
