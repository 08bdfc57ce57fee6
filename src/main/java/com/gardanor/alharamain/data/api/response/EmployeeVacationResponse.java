/*
 * Reply giving a balance before and after a change, read from the old_balance and new_balance
 * keys.
 */
package com.gardanor.alharamain.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardanor.alharamain.data.api.BaseResponse;

public class EmployeeVacationResponse extends BaseResponse {

    /**
     * If a key is missing, its int field stays at 0.
     */
    @Expose
    @SerializedName("old_balance")
    private int oldBalance;

    @Expose
    @SerializedName("new_balance")
    private int newBalance;

    public int getOldBalance() {
        return oldBalance;
    }

    public int getNewBalance() {
        return newBalance;
    }
}
