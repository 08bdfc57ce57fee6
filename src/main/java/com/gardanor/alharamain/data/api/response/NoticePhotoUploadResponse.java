/*
 * Reply adding one name string, read from the name key, to the inherited error and status.
 */
package com.gardanor.alharamain.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.gardanor.alharamain.data.api.BaseResponse;

public class NoticePhotoUploadResponse extends BaseResponse {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
