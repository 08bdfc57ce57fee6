package com.gardanor.alharamain.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * An id and name pair of the managerial reports' pick lists (types, categories with their
 * subcategories, action types; locations and employees are wrapped into it too). Parcelable: the
 * lists go to the search screen and the picked item comes back in Intent extras.
 */
public class ReportType implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("subCategories")
    private ArrayList<ReportType> subCategories = new ArrayList<>();

    public ReportType(String id, String name) {
        this.id = id;
        this.name = name;
    }

    protected ReportType(Parcel in) {
        id = in.readString();
        name = in.readString();
        subCategories = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<ReportType> CREATOR = new Creator<ReportType>() {
        @Override
        public ReportType createFromParcel(Parcel in) {
            return new ReportType(in);
        }

        @Override
        public ReportType[] newArray(int size) {
            return new ReportType[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<ReportType> getSubCategories() {
        return subCategories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeTypedList(subCategories);
    }
}
