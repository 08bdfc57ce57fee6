/*
 * Holds a file's name, extension, id, original name and URL for passing between Android components
 * as a Parcelable. The only constructor reads from a Parcel, so instances are built by CREATOR or
 * by reflection, and the getters expose the fields read-only.
 */
package com.gardanor.alharamain.data.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Document implements Parcelable {
    private String name;
    private String ext;
    private String id;
    private String originalName;
    private String url;

    /**
     * Field order here must match writeToParcel exactly, since the Parcel stores the five strings
     * by position only.
     */
    protected Document(Parcel in) {
        name = in.readString();
        ext = in.readString();
        id = in.readString();
        originalName = in.readString();
        url = in.readString();
    }

    public static final Creator<Document> CREATOR = new Creator<Document>() {
        @Override
        public Document createFromParcel(Parcel in) {
            return new Document(in);
        }

        @Override
        public Document[] newArray(int size) {
            return new Document[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getExt() {
        return ext;
    }

    public String getId() {
        return id;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the same order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(ext);
        dest.writeString(id);
        dest.writeString(originalName);
        dest.writeString(url);
    }
}
