/*
 * Reply carrying a boolean read from the saved key; when the key is absent it reads as false.
 */
package com.gardanor.alharamain.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.gardanor.alharamain.data.api.BaseResponse;

public class VisitorSavePushTokenResponse extends BaseResponse {

    @SerializedName("saved")
    private boolean saved;

    public boolean isSaved() {
        return saved;
    }
}
