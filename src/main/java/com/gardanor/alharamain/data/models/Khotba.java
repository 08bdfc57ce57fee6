/*
 * Maps one Gson-deserialized record to Java fields and lets it pass between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor must read and write fields in the same
 * order. Some getters normalise empty or null values.
 */
package com.gardanor.alharamain.data.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Khotba implements Parcelable {
    @Expose
    @SerializedName("source_id")
    private Integer sourceId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("sheikh")
    private String sheikh;
    @Expose
    @SerializedName("sheikh_id")
    private Integer sheikhId;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("haram")
    private String haram;
    @Expose
    @SerializedName("link")
    private String link;
    @Expose
    @SerializedName("script")
    private String script = null;
    @Expose
    @SerializedName("lang")
    private String lang;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("photo")
    private String photo;


    /**
     * Mirrors writeToParcel field for field. Each nullable Integer is preceded by a presence byte,
     * so 0 restores null and 1 is followed by the int. Reordering either method corrupts every
     * field after the change.
     */
    protected Khotba(Parcel in) {
        if (in.readByte() == 0) {
            sourceId = null;
        } else {
            sourceId = in.readInt();
        }
        title = in.readString();
        sheikh = in.readString();
        if (in.readByte() == 0) {
            sheikhId = null;
        } else {
            sheikhId = in.readInt();
        }
        type = in.readString();
        date = in.readString();
        haram = in.readString();
        link = in.readString();
        script = in.readString();
        lang = in.readString();
        id = in.readString();
        photo = in.readString();

    }

    /**
     * Copies every field except link, which is set to the empty string, so getLink on the copy
     * returns null until setLink supplies a value. The script value and the other fields are
     * shared by reference as Strings.
     */
    public Khotba(Khotba khotbaListing) {
        this.sourceId = khotbaListing.sourceId;
        this.title = khotbaListing.title;
        this.sheikh = khotbaListing.sheikh;
        this.sheikhId = khotbaListing.sheikhId;
        this.type = khotbaListing.type;
        this.date = khotbaListing.date;
        this.haram = khotbaListing.haram;
        this.link = "";
        this.script = khotbaListing.script;
        this.lang = khotbaListing.lang;
        this.id = khotbaListing.id;
        this.photo = khotbaListing.photo;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public String getTitle() {
        return title;
    }

    public String getSheikh() {
        return sheikh;
    }

    public Integer getSheikhId() {
        return sheikhId;
    }

    /**
     * Returns "" instead of null, so callers can compare or switch on the type without a null
     * check.
     */
    public String getType() {
        return type == null ? "" : type;
    }

    public String getDate() {
        return date;
    }

    public String getHaram() {
        return haram;
    }

    /**
     * Treats both null and "" as absent and returns null for either, which is how the copy
     * constructor's blank link reads.
     */
    public String getLink() {
        return TextUtils.isEmpty(link)? null : link;
    }

    /**
     * Same empty-to-null rule as getLink; a script set to "" through setScript reads back as null.
     */
    public String getScript() {
        return TextUtils.isEmpty(script)? null : script;
    }

    public String getLang() {
        return lang;
    }

    public String getId() {
        return id;
    }

    public String getPhoto() {
        return photo;
    }

    public static final Creator<Khotba> CREATOR = new Creator<Khotba>() {
        @Override
        public Khotba createFromParcel(Parcel in) {
            return new Khotba(in);
        }

        @Override
        public Khotba[] newArray(int size) {
            return new Khotba[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A presence byte keeps a null Integer distinguishable from a real value, since writeInt
        // cannot write null.
        if (sourceId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(sourceId);
        }
        parcel.writeString(title);
        parcel.writeString(sheikh);
        if (sheikhId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(sheikhId);
        }
        parcel.writeString(type);
        parcel.writeString(date);
        parcel.writeString(haram);
        parcel.writeString(link);
        parcel.writeString(script);
        parcel.writeString(lang);
        parcel.writeString(id);
        parcel.writeString(photo);
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setScript(String script) {
        this.script = script;
    }
}
