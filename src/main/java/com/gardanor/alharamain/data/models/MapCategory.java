/*
 * Describes one map category: its title, slug, icon and marker names, and its list of landmarks,
 * which are MapPoints. It is Serializable, so it can travel in an Intent or Bundle together with
 * those points. The shown code never assigns index or haram, so they keep their defaults of 0 and
 * null. getMarker renames two marker files on the way out.
 */
package com.gardanor.alharamain.data.models;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.utils.helper.GeneralUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class MapCategory implements Serializable {

    private String title;
    private String slug;
    private String icon;
    private String marker;
    private String id;
    private int index;
    private ArrayList<MapPoints> landmarks;
    private String haram;

    /**
     * Built once when the class loads, which calls GeneralUtils.getString at that moment. The one
     * instance and its empty landmark list are shared by every caller, so changes to that list
     * show up everywhere.
     */
    public static MapCategory moreCategory = new MapCategory(
            GeneralUtils.getString(R.string.more), "MORE", "", "", "more_id", new ArrayList<MapPoints>());


    public MapCategory(String title, String slug, String icon, String marker,String id, ArrayList<MapPoints> landMarks) {
        this.title = title;
        this.slug = slug;
        this.icon = icon;
        this.marker = marker;
        this.id = id;
        this.landmarks = landMarks;
    }

    public String getTitle() {
        return title;
    }

    public String getSlug() {
        return slug;
    }

    public String getIcon() {
        return icon;
    }

    public String getMarker() {
        // The match ignores case, so "pray.png" also returns "MEN_PRAY.png", and "OTHER.png"
        // returns "" for no marker. A null marker throws a NullPointerException here.
        if (marker.equalsIgnoreCase("PRAY.png")) {
            return "MEN_PRAY.png";
        } else if (marker.equalsIgnoreCase("OTHER.png")) {
            return "";
        } else {
            return marker;
        }
    }

    public String getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public ArrayList<MapPoints> getLandmarks() {
        return landmarks;
    }

    public String getHaram() {
        return haram;
    }
}
