/*
 * Holds one record that Gson fills from JSON, keyed by names such as "parent_id", and that Android
 * can pass between components as a Parcelable. All eighteen fields are strings, and the class has
 * no public constructor and no setters, so values come only from Gson's reflection or from a
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order, because a Parcel holds values in sequence with no field names.
 */
package com.gardanor.alharamain.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Makhtota implements Parcelable {

    @SerializedName("parent_id")
    @Expose
    private String parentId;
    @SerializedName("source_id")
    @Expose
    private String sourceId;
    @SerializedName("snf_nm")
    @Expose
    private String snfNm;
    @SerializedName("mkt_nm")
    @Expose
    private String mktNm;
    @SerializedName("wrt_nm")
    @Expose
    private String wrtNm;
    @SerializedName("mkt_first")
    @Expose
    private String mktFirst;
    @SerializedName("mkt_last")
    @Expose
    private String mktLast;
    @SerializedName("nasikh")
    @Expose
    private String nasikh;
    @SerializedName("naskh_dt")
    @Expose
    private String naskhDt;
    @SerializedName("font_nm")
    @Expose
    private String fontNm;
    /**
     * Counts and sizes are kept as raw strings, so any caller that needs a number must parse them
     * and handle null or non-numeric text.
     */
    @SerializedName("total_pg")
    @Expose
    private String totalPg;
    @SerializedName("size1")
    @Expose
    private String size1;
    @SerializedName("size2")
    @Expose
    private String size2;
    @SerializedName("total_line")
    @Expose
    private String totalLine;
    @SerializedName("khat_type")
    @Expose
    private String khatType;
    @SerializedName("haram")
    @Expose
    private String haram;
    @SerializedName("lang")
    @Expose
    private String lang;
    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Reads the values in the order writeToParcel wrote them. A field added, removed or moved in
     * one method must change the same way in the other, or every later value lands in the wrong
     * field.
     */
    protected Makhtota(Parcel in) {
        parentId = in.readString();
        sourceId = in.readString();
        snfNm = in.readString();
        mktNm = in.readString();
        wrtNm = in.readString();
        mktFirst = in.readString();
        mktLast = in.readString();
        nasikh = in.readString();
        naskhDt = in.readString();
        fontNm = in.readString();
        totalPg = in.readString();
        size1 = in.readString();
        size2 = in.readString();
        totalLine = in.readString();
        khatType = in.readString();
        haram = in.readString();
        lang = in.readString();
        id = in.readString();
    }

    /**
     * Android finds this field by its name, CREATOR, when it unparcels, so it must stay public,
     * static and named this way.
     */
    public static final Creator<Makhtota> CREATOR = new Creator<Makhtota>() {
        @Override
        public Makhtota createFromParcel(Parcel in) {
            return new Makhtota(in);
        }

        @Override
        public Makhtota[] newArray(int size) {
            // The array's slots are all null; Android fills them with createFromParcel.
            return new Makhtota[size];
        }
    };

    public String getParentId() {
        return parentId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSnfNm() {
        return snfNm;
    }

    public String getMktNm() {
        return mktNm;
    }

    public String getWrtNm() {
        return wrtNm;
    }

    public String getMktFirst() {
        return mktFirst;
    }

    public String getMktLast() {
        return mktLast;
    }

    public String getNasikh() {
        return nasikh;
    }

    public String getNaskhDt() {
        return naskhDt;
    }

    public String getFontNm() {
        return fontNm;
    }

    public String getTotalPg() {
        return totalPg;
    }

    public String getSize1() {
        return size1;
    }

    public String getSize2() {
        return size2;
    }

    public String getTotalLine() {
        return totalLine;
    }

    public String getKhatType() {
        return khatType;
    }

    public String getHaram() {
        return haram;
    }

    public String getLang() {
        return lang;
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        // Returning 0 states that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(parentId);
        parcel.writeString(sourceId);
        parcel.writeString(snfNm);
        parcel.writeString(mktNm);
        parcel.writeString(wrtNm);
        parcel.writeString(mktFirst);
        parcel.writeString(mktLast);
        parcel.writeString(nasikh);
        parcel.writeString(naskhDt);
        parcel.writeString(fontNm);
        parcel.writeString(totalPg);
        parcel.writeString(size1);
        parcel.writeString(size2);
        parcel.writeString(totalLine);
        parcel.writeString(khatType);
        parcel.writeString(haram);
        parcel.writeString(lang);
        parcel.writeString(id);
    }
}
