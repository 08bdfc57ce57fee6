/*
 * Body of a contact message: visitor name, email, phone, work and nationality, plus title, body,
 * haram and a numeric type, all fixed in the constructor. Gson maps the visitor fields to
 * snake_case keys, while the others go out under their field names.
 */
package com.gardanor.alharamain.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactGPRequest {

    @SerializedName("visitor_name")
    @Expose
    private String visitorName;

    @SerializedName("visitor_email")
    @Expose
    private String visitorEmail;

    @SerializedName("visitor_phone")
    @Expose
    private String visitorPhone;

    private String title;
    private String body;
    private String haram;
    @SerializedName("visitor_work")
    @Expose
    private String visitorWork;

    @SerializedName("visitor_nationality")
    @Expose
    private int visitorNationality;

    private int type;

    public ContactGPRequest(String visitorName, String visitorEmail, String visitorPhone, String title, String body, String haram, String visitorWork, int visitorNationality, int type) {
        this.visitorName = visitorName;
        this.visitorEmail = visitorEmail;
        this.visitorPhone = visitorPhone;
        this.title = title;
        this.body = body;
        this.haram = haram;
        this.visitorWork = visitorWork;
        this.visitorNationality = visitorNationality;
        this.type = type;
    }
}
