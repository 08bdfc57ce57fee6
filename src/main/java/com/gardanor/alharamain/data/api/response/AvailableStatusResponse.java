/*
 * Reply carrying one availability flag alongside the inherited error and status.
 */
package com.gardanor.alharamain.data.api.response;

import com.gardanor.alharamain.data.api.BaseResponse;

public class AvailableStatusResponse extends BaseResponse {

    private boolean available;

    public boolean isAvailable() {
        return available;
    }
}
