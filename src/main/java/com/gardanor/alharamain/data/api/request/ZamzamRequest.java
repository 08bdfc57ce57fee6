/*
 * Body for a request naming a mosque and its address, a responsible person and a deligation
 * contact, each with an id, name and mobile. Every field is a string set once in the constructor
 * and mapped by Gson to a snake_case key.
 */
package com.gardanor.alharamain.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZamzamRequest {

    @SerializedName("mosque_name")
    @Expose
    private String mosqueName;

    @SerializedName("mosque_address")
    @Expose
    private String mosqueAddress;

    /**
     * Ids are held as strings, so any leading zeros are sent unchanged.
     */
    @SerializedName("responsible_id")
    @Expose
    private String responsibleId;

    @SerializedName("responsible_name")
    @Expose
    private String responsibleName;

    @SerializedName("responsible_mobile")
    @Expose
    private String responsibleMobile;

    /**
     * Field and key names must match what the server reads; changing deligation_id here changes
     * the JSON sent.
     */
    @SerializedName("deligation_id")
    @Expose
    private String deligationId;

    @SerializedName("deligation_name")
    @Expose
    private String deligationName;

    @SerializedName("deligation_mobile")
    @Expose
    private String deligationMobile;

    public ZamzamRequest(String mosqueName, String mosqueAddress, String responsibleId, String responsibleName, String responsibleMobile, String deligationId, String deligationName, String deligationMobile) {
        this.mosqueName = mosqueName;
        this.mosqueAddress = mosqueAddress;
        this.responsibleId = responsibleId;
        this.responsibleName = responsibleName;
        this.responsibleMobile = responsibleMobile;
        this.deligationId = deligationId;
        this.deligationName = deligationName;
        this.deligationMobile = deligationMobile;
    }

}
