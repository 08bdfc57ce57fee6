/*
 * Body for a visitor notice: the visitor's name, mobile, email, nationality id and passport
 * number, a notice title and content, a latitude and longitude, and a list of photo strings. Every
 * field is set once in the constructor and sent under the snake_case key given by its annotation,
 * or under its own name for lat and lng.
 */
package com.gardanor.alharamain.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VisitorNoticeRequest {

    @SerializedName("visitor_name")
    private String visitorName;

    @SerializedName("visitor_mobile")
    private String visitorMobile;

    @SerializedName("visitor_email")
    private String visitorEmail;

    @SerializedName("visitor_nat_id")
    private int visitorNatId;

    @SerializedName("visitor_passport_no")
    private String visitorId;

    @SerializedName("notice_title")
    private String noticeTitle;

    @SerializedName("notice_content")
    private String noticeContent;

    /**
     * Boxed Doubles, but the constructor takes primitives, so requests built through it never
     * leave these null.
     */
    private Double lat;
    private Double lng;

    @Expose
    @SerializedName("photos")
    private ArrayList<String> photos;

    public VisitorNoticeRequest(String visitorName, String visitorMobile,
                                String visitorEmail, int visitorNatId, String visitorId,
                                String noticeTitle, String noticeContent,
                                double lat, double lng, ArrayList<String> photos) {
        this.visitorName = visitorName;
        this.visitorMobile = visitorMobile;
        this.visitorEmail = visitorEmail;
        this.visitorNatId = visitorNatId;
        this.visitorId = visitorId;
        this.noticeTitle = noticeTitle;
        this.noticeContent = noticeContent;
        this.lat = lat;
        this.lng = lng;
        // The list is stored by reference, so later changes the caller makes to it show up in this
        // request.
        this.photos = photos;
    }

}
