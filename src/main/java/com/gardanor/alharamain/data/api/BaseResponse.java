/*
 * Abstract base for API replies, holding an error and a status that subclasses read through these
 * getters.
 */
package com.gardanor.alharamain.data.api;

import com.gardanor.alharamain.data.models.Status;

public abstract class BaseResponse {

    private Error error;

    private Status status;

    public Error getError() {
        return error;
    }

    public Status getStatus() {
        return status;
    }
}
