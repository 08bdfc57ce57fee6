/*
 * Represents one point on the map and acts as a clustering item for the Maps utility library
 * through getPosition, getTitle and getSnippet. It is Serializable, so points can be passed around
 * together with their MapCategory. Four public static presets are created when the class loads,
 * using string resources from GeneralUtils. The shown code never assigns category or id, so both
 * read as null unless something sets them by reflection.
 */
package com.gardanor.alharamain.data.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.google.maps.android.clustering.ClusterItem;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.utils.helper.GeneralUtils;

import java.io.Serializable;

public class MapPoints implements Serializable, ClusterItem {

    /**
     * These presets are public, non-final and mutable, so a setter called on one changes it for
     * every caller. Digits beyond double precision in these literals are rounded away.
     */
    public static MapPoints ZYARA_MEN = new MapPoints(24.4675027777777777777, 39.61059722222222222222, GeneralUtils.getString(R.string.zyara_men_location), R.drawable.ic_location_marker, R.drawable.ic_location_marker_blank);

    public static MapPoints ZYARA_WOMMEN = new MapPoints(24.46992222222222222222, 39.612363888888888888, GeneralUtils.getString(R.string.zyara_women_location), R.drawable.ic_location_marker, R.drawable.ic_location_marker_blank);

    public static MapPoints RWDA_MEN = new MapPoints(24.4675444444444444444, 39.61122777777777777, GeneralUtils.getString(R.string.rwda_men_location), R.drawable.ic_location_marker, R.drawable.ic_location_marker_blank);

    /**
     * Uses the same name string as ZYARA_WOMMEN and, at double precision, the same coordinates.
     */
    public static MapPoints RWDA_WOMEN = new MapPoints(24.46992222222222222222, 39.61236388888888888888, GeneralUtils.getString(R.string.zyara_women_location), R.drawable.ic_location_marker, R.drawable.ic_location_marker_blank);

    private int icon;
    private int listIcon;
    /**
     * When Gson reads this object, the JSON key "title" goes into this field, and getTitle returns
     * it to the clustering code.
     */
    @SerializedName("title")
    private String name;
    private double lat;
    private double lng;
    private String haram;
    private String date;
    private boolean isSaved = false;
    private boolean isLandMark = false;
    private String id;

    private MapCategory category;

    /**
     * haram and date stay null and both flags stay false. The constructors further down set more
     * of these fields.
     */
    public MapPoints(double lat, double lng, String name, int icon, int listIcon) {
        this.icon = icon;
        this.listIcon = listIcon;
        this.name = name;
        this.lat = lat;
        this.lng = lng;
    }

    public MapPoints(double lat, double lng, String name, int icon, int listIcon, String haram) {
        this.icon = icon;
        this.listIcon = listIcon;
        this.name = name;
        this.lat = lat;
        this.lng = lng;
        this.haram = haram;
    }

    public MapPoints(double lat, double lng, String name, int icon, int listIcon, String haram, boolean isLandMark, String date) {
        this.icon = icon;
        this.listIcon = listIcon;
        this.name = name;
        this.lat = lat;
        this.lng = lng;
        this.haram = haram;
        this.isLandMark = isLandMark;
        this.date = date;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getListIcon() {
        return listIcon;
    }

    public void setListIcon(int listIcon) {
        this.listIcon = listIcon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getHaram() {
        return haram;
    }

    public void setHaram(String haram) {
        this.haram = haram;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public void setSaved(boolean saved) {
        isSaved = saved;
    }

    public boolean isLandMark() {
        return isLandMark;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * An Integer overload beside setListIcon(int). Passing null throws a NullPointerException on
     * unboxing, and a plain int argument picks the int version.
     */
    public void setListIcon(Integer listIcon) {
        this.listIcon = listIcon;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLandMark(boolean landMark) {
        isLandMark = landMark;
    }

    @Override
    public LatLng getPosition() {
        // Builds a new LatLng on every call, so changes from setLat or setLng show up right away.
        // LatLng clamps latitude to the range -90 to 90 and wraps longitude.
        return new LatLng(lat, lng);
    }

    @Override
    public String getTitle() {
        return getName();
    }

    @Override
    public String getSnippet() {
        // The empty snippet means a marker's info window shows only the title.
        return "";
    }

    public MapCategory getCategory() {
        return category;
    }

    public String getId() {
        return id;
    }
}
