/*
 * Represents one news item deserialized by Gson, with the @SerializedName keys giving the JSON
 * field names, and moves it between Android components as a Parcelable. The private parcel
 * constructor and writeToParcel share one field order: the int source id, five strings, the photo
 * list, then three more strings.
 */
package com.gardanor.alharamain.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class News implements Parcelable {
    @SerializedName("source_id")
    @Expose
    private int sourceId;
    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("date_added")
    @Expose
    private String dateAdded;
    @SerializedName("sequence")
    @Expose
    private String sequence;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("main_photo")
    @Expose
    private String mainPhoto;
    @SerializedName("photos")
    @Expose
    private List<String> photos = null;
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
     * Must read in the same order as writeToParcel, so any added field needs a matching line at
     * the same position in both places.
     */
    private News(Parcel in) {
        sourceId = in.readInt();
        body = in.readString();
        dateAdded = in.readString();
        sequence = in.readString();
        title = in.readString();
        mainPhoto = in.readString();
        // createStringArrayList pairs with writeStringList and produces a new ArrayList, or null
        // if null was written.
        photos = in.createStringArrayList();
        haram = in.readString();
        lang = in.readString();
        id = in.readString();
    }

    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel in) {
            return new News(in);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };

    public int getSourceId() {
        return sourceId;
    }

    public String getBody() {
        return body;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getSequence() {
        return sequence;
    }

    public String getTitle() {
        return title;
    }

    public String getMainPhoto() {
        return mainPhoto;
    }

    public List<String> getPhotos() {
        return photos;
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sourceId);
        dest.writeString(body);
        dest.writeString(dateAdded);
        dest.writeString(sequence);
        dest.writeString(title);
        dest.writeString(mainPhoto);
        dest.writeStringList(photos);
        dest.writeString(haram);
        dest.writeString(lang);
        dest.writeString(id);
    }
}
