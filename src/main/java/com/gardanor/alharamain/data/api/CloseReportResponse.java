/*
 * Reply model carrying a single success flag, read through isSuccess.
 */
package com.gardanor.alharamain.data.api;

public class CloseReportResponse {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
