/*
 * Reply with error and status fields that stands alone rather than extending BaseResponse.
 */
package com.gardanor.alharamain.data.api.response;

import com.gardanor.alharamain.data.models.Status;

public class CarResponse {

    /**
     * The qualified name is needed because a bare Error here would mean java.lang.Error.
     */
    private com.gardanor.alharamain.data.api.Error error;

    private Status status;

    public com.gardanor.alharamain.data.api.Error getError() {
        return error;
    }

    public Status getStatus() {
        return status;
    }

}
