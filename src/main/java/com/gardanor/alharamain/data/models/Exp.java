/*
 * Defines two fixed, serializable lists of entries, each pairing a latitude and longitude with
 * string resource ids for a title and a description and an image file name. Callers read the
 * static arrays and use the getters; getImg turns the stored file name into a full download
 * address by prefixing a fixed base path.
 */
package com.gardanor.alharamain.data.models;

import com.gardanor.alharamain.R;

import java.io.Serializable;

public class Exp implements Serializable {
    /**
     * Ten of these eighteen entries carry coordinates; the eight from nabwy_exp3 through
     * nabwy_exp10 pass 0 for both latitude and longitude, and the fifth and eleventh use
     * description resource names ending in desc1 rather than desc.
     */
    public static Exp[] EXP_ITEMS = {
            new Exp(24.467672, 39.611303, R.string.nabwy_exp1, R.string.nabwy_exp1_desc, "7@1x.png"),
            new Exp(24.467518, 39.611363, R.string.nabwy_exp2, R.string.nabwy_exp2_desc, "32@1x.png"),
            new Exp(0, 0, R.string.nabwy_exp3, R.string.nabwy_exp3_desc, "29@1x.png"),
            new Exp(0, 0, R.string.nabwy_exp4, R.string.nabwy_exp4_desc, "31@1x.png"),
            new Exp(0, 0, R.string.nabwy_exp5, R.string.nabwy_exp5_desc1, "23@1x.png"),
            new Exp(0, 0, R.string.nabwy_exp6, R.string.nabwy_exp6_desc, "33@1x.png"),
            new Exp(0, 0, R.string.nabwy_exp7, R.string.nabwy_exp7_desc, "18@1x.png"),
            new Exp(0, 0, R.string.nabwy_exp8, R.string.nabwy_exp8_desc, "17@1x.png"),
            new Exp(0, 0, R.string.nabwy_exp9, R.string.nabwy_exp9_desc, "21@1x.png"),
            new Exp(0, 0, R.string.nabwy_exp10, R.string.nabwy_exp10_desc, "16@1x.png"),
            new Exp(24.468861, 39.609236, R.string.nabwy_exp11, R.string.nabwy_exp11_desc1, "35@1x.png"),
            new Exp(24.466232, 39.611620, R.string.nabwy_exp12, R.string.nabwy_exp12_desc, "24@1x.png"),
            new Exp(24.465936, 39.609288, R.string.nabwy_exp13, R.string.nabwy_exp13_desc, "4@1x.png"),
            new Exp(24.467190, 39.613430, R.string.nabwy_exp14, R.string.nabwy_exp14_desc, "3@1x.png"),
            new Exp(24.468339, 39.613046, R.string.nabwy_exp15, R.string.nabwy_exp15_desc, "13@1x.png"),
            new Exp(24.465809, 39.606952, R.string.nabwy_exp16, R.string.nabwy_exp16_desc, "38@1x.png"),
            new Exp(24.466205, 39.606321, R.string.nabwy_exp17, R.string.nabwy_exp17_desc, "25@1x.png"),
            new Exp(24.467053, 39.606420, R.string.nabwy_exp18, R.string.nabwy_exp18_desc, "1@1x.png")
    };

    /**
     * All twelve entries pass 0 for both coordinates, so only the title, description and image
     * tell them apart.
     */
    public static Exp[] EXP_MAKKA_ITEMS = {
            new Exp(0, 0, R.string.makka_exp1, R.string.makka_exp1_desc, "26@1x.png"),
            new Exp(0, 0, R.string.makka_exp2, R.string.makka_exp2_desc, "8@1x.png"),
            new Exp(0, 0, R.string.makka_exp3, R.string.makka_exp3_desc, "10@1x.png"),
            new Exp(0, 0, R.string.makka_exp4, R.string.makka_exp4_desc, "34@1x.png"),
            new Exp(0, 0, R.string.makka_exp5, R.string.makka_exp5_desc, "27@1x.png"),
            new Exp(0, 0, R.string.makka_exp6, R.string.makka_exp6_desc, "14@1x.png"),
            new Exp(0, 0, R.string.makka_exp7, R.string.makka_exp7_desc, "20@1x.png"),
            new Exp(0, 0, R.string.makka_exp8, R.string.makka_exp8_desc, "22@1x.png"),
            new Exp(0, 0, R.string.makka_exp9, R.string.makka_exp9_desc, "28@1x.png"),
            new Exp(0, 0, R.string.makka_exp10, R.string.makka_exp10_desc, "2@1x.png"),
            new Exp(0, 0, R.string.makka_exp11, R.string.makka_exp11_desc, "40@1x.png"),
            new Exp(0, 0, R.string.makka_exp12, R.string.makka_exp12_desc, "6@1x.png")
    };

    private double lat;
    private double lng;
    /**
     * title and desc hold Android string resource ids, not text, and must be resolved through
     * resources before display.
     */
    private int title;
    private int desc;
    /**
     * Stores only the file name; the full address is built on each getImg call.
     */
    private String img;

    /**
     * Coordinates are stored as given with no range check, so 0, 0 is kept like any other pair.
     */
    public Exp(double lat, double lng, int title, int desc, String img) {
        this.lat = lat;
        this.lng = lng;
        this.title = title;
        this.desc = desc;
        this.img = img;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getTitle() {
        return title;
    }

    public int getDesc() {
        return desc;
    }

    public String getImg() {
        return "https://media.example/api/containers/ethraa-tagrobati/download/" + img;
    }
}
