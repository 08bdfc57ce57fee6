/*
 * Reply adding a single active flag to the inherited error and status.
 */
package com.gardanor.alharamain.data.api.response;

import com.gardanor.alharamain.data.api.BaseResponse;

public class SeclusionResponse extends BaseResponse {

    private boolean active;

    public boolean isActive() {
        return active;
    }
}
