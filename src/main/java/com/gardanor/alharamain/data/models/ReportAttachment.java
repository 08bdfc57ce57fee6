package com.gardanor.alharamain.data.models;

import android.graphics.Bitmap;

/**
 * One image row of a report: its name, the picture just taken (null for stored ones, which load
 * from the server by url) and the server's file name.
 */
public class ReportAttachment {

    private String name;
    private Bitmap image;
    private String url;

    public ReportAttachment(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public ReportAttachment(String name, Bitmap image, String url) {
        this.name = name;
        this.image = image;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
