/*
 * Wraps one push token, which Gson serializes under the push_token key.
 */
package com.gardanor.alharamain.data.api.request;

import com.google.gson.annotations.SerializedName;

public class PushTokenRequest {

    @SerializedName("push_token")
    private String pushToken;

    public PushTokenRequest(String token) {
        pushToken = token;
    }
}
