/*
 * Defines fixed guide steps as Trip values, each pairing an id with string resource ids for a
 * title and a description and a mipmap or drawable resource id for an image. TRIP_ITEMS_MAKKA
 * holds thirteen steps and TRIP_ITEMS holds eleven, and in each array the ids run from 0 upward in
 * array order, so an id equals its index. The int fields hold Android resource ids rather than
 * text, so callers must resolve them through Resources.
 */
package com.gardanor.alharamain.data.models;

import com.gardanor.alharamain.R;

import java.io.Serializable;

public class Trip implements Serializable {
    /**
     * All four are ints: id is a position in its array, while title, desc and img are generated R
     * resource ids.
     */
    private int id, title, desc, img;
    /**
     * Steps in display order, where index i holds id i; for example, index 4 is the twaaf entry.
     */
    public static Trip[] TRIP_ITEMS_MAKKA = {

          new Trip(0, R.string.ehram, R.string.ehram_desc, R.mipmap.ic_ehram),
            new Trip(1, R.string.neeya, R.string.neeya_desc, R.mipmap.ic_neeya),
            new Trip(2, R.string.arrival, R.string.arrival_desc, R.drawable.ic_arrive),
            new Trip(3, R.string.parking, R.string.parking_desc, R.mipmap.ic_parking),
            new Trip(4, R.string.twaaf, R.string.twaaf_desc, R.mipmap.ic_twaaf),
            new Trip(5, R.string.maqam, R.string.maqam_decs, R.mipmap.ic_maqam),
            new Trip(6, R.string.zamzam, R.string.zamzam_desc, R.mipmap.ic_zamzam),
            new Trip(7, R.string.saai, R.string.saai_desc, R.mipmap.ic_saai),
            new Trip(8, R.string.barbar, R.string.barbar_desc, R.mipmap.ic_hair_cut),
            new Trip(9, R.string.telawa, R.string.telawa_desc, R.mipmap.ic_telawa),
            new Trip(10, R.string.lectures, R.string.lectures_desc, R.mipmap.ic_lectures),
            new Trip(11, R.string.estelam, R.string.estelam_desc, R.mipmap.ic_esteelam),
            new Trip(12, R.string.text_return, R.string.text_return_desc, R.mipmap.ic_return),

    };


    /**
     * A separate eleven-step list that reuses some titles from the Makka list with other
     * descriptions and images, such as arrival_desc1 and ic_arrive1; its ids restart at 0.
     */
    public static Trip[] TRIP_ITEMS = {
            new Trip(0, R.string.arrival, R.string.arrival_desc1, R.mipmap.ic_arrive1),
            new Trip(1, R.string.parking, R.string.parking_desc1, R.mipmap.ic_parking),
            new Trip(2, R.string.wodoa, R.string.wodoa_desc, R.mipmap.ic_wodoa),
            new Trip(3, R.string.pray, R.string.pray_desc, R.mipmap.ic_pray),
            new Trip(4, R.string.peace, R.string.peace_desc, R.mipmap.ic_peace),
            new Trip(5, R.string.radwa, R.string.radwa_desc, R.mipmap.ic_radwa),
            new Trip(6, R.string.telawa, R.string.telawa_desc1, R.mipmap.ic_telawa1),
            new Trip(7, R.string.lectures, R.string.lectures_desc, R.mipmap.ic_lectures),
            new Trip(8, R.string.estelam, R.string.estelam_desc1, R.mipmap.ic_esalam1),
            new Trip(9, R.string.zamzam, R.string.zamzam_desc1, R.mipmap.ic_zamzam1),
            new Trip(10, R.string.text_return, R.string.text_return_desc1, R.mipmap.ic_return1),

    };


    /**
     * Stores the resource ids as given, without checking that they refer to existing resources.
     */
    public Trip(int id, int title, int desc, int img) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.img = img;
    }


    public int getTitle() {
        return title;
    }


    public int getDesc() {
        return desc;
    }


    public int getImg() {
        return img;
    }

    public int getId() {
        return id;
    }
}
