/*
 * Feedback body with name, email, note, rating and nationality id.
 */
package com.gardanor.alharamain.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactUsRequest {

    private String name;
    private String email;
    private String note;
    private int rating;

    @SerializedName("nationality_id")
    @Expose
    private int nationalityId;

    public ContactUsRequest(String name, String email, String note, int rating, int nationalityId) {
        this.name = name;
        this.email = email;
        this.note = note;
        // The rating is scaled by 20 before sending; an input of 4, for example, is sent as 80.
        this.rating = rating * 20;
        this.nationalityId = nationalityId;
    }
}
