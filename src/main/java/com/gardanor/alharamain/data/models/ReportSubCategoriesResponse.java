/*
 * Holds a JSON object whose top-level keys "1" to "8" each map to a list of ReportType entries,
 * and carries those eight lists across Android Parcels. Gson fills the fields through their
 * SerializedName keys. The Parcel constructor and writeToParcel must handle the lists in the same
 * order, _1 through _8, because a Parcel stores values by position rather than by field name.
 */
package com.gardanor.alharamain.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ReportSubCategoriesResponse implements Parcelable {
    /**
     * Holds the entries under JSON key "1"; fields _2 to _8 follow the same pattern for keys "2"
     * to "8".
     */
    @Expose
    @SerializedName("1")
    private List<ReportType> _1 = new ArrayList<>();
    @Expose
    @SerializedName("2")
    private List<ReportType> _2 = new ArrayList<>();
    @Expose
    @SerializedName("3")
    private List<ReportType> _3 = new ArrayList<>();
    @Expose
    @SerializedName("4")
    private List<ReportType> _4 = new ArrayList<>();
    @Expose
    @SerializedName("5")
    private List<ReportType> _5 = new ArrayList<>();
    @Expose
    @SerializedName("6")
    private List<ReportType> _6 = new ArrayList<>();
    @Expose
    @SerializedName("7")
    private List<ReportType> _7 = new ArrayList<>();
    @Expose
    @SerializedName("8")
    private List<ReportType> _8 = new ArrayList<>();

    /**
     * Reads the eight lists in the order writeToParcel wrote them; swapping two lines here would
     * put one key's entries under another key.
     */
    protected ReportSubCategoriesResponse(Parcel in) {
        _1 = in.createTypedArrayList(ReportType.CREATOR);
        _2 = in.createTypedArrayList(ReportType.CREATOR);
        _3 = in.createTypedArrayList(ReportType.CREATOR);
        _4 = in.createTypedArrayList(ReportType.CREATOR);
        _5 = in.createTypedArrayList(ReportType.CREATOR);
        _6 = in.createTypedArrayList(ReportType.CREATOR);
        _7 = in.createTypedArrayList(ReportType.CREATOR);
        _8 = in.createTypedArrayList(ReportType.CREATOR);
    }

    /**
     * Lets Android rebuild an instance, or allocate an array of them, from a Parcel.
     */
    public static final Creator<ReportSubCategoriesResponse> CREATOR = new Creator<ReportSubCategoriesResponse>() {
        @Override
        public ReportSubCategoriesResponse createFromParcel(Parcel in) {
            return new ReportSubCategoriesResponse(in);
        }

        @Override
        public ReportSubCategoriesResponse[] newArray(int size) {
            return new ReportSubCategoriesResponse[size];
        }
    };

    public List<ReportType> get_1() {
        return _1;
    }

    public List<ReportType> get_2() {
        return _2;
    }

    public List<ReportType> get_3() {
        return _3;
    }

    public List<ReportType> get_4() {
        return _4;
    }

    public List<ReportType> get_5() {
        return _5;
    }

    public List<ReportType> get_6() {
        return _6;
    }

    public List<ReportType> get_7() {
        return _7;
    }

    public List<ReportType> get_8() {
        return _8;
    }

    /**
     * Writes each list as a typed list, flattening every ReportType through its own writeToParcel;
     * the order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(_1);
        dest.writeTypedList(_2);
        dest.writeTypedList(_3);
        dest.writeTypedList(_4);
        dest.writeTypedList(_5);
        dest.writeTypedList(_6);
        dest.writeTypedList(_7);
        dest.writeTypedList(_8);
    }

    /**
     * Returns 0 because nothing here needs special content flags such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
