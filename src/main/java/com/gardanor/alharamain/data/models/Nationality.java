/*
 * Describes one nationality record mapped from JSON by Gson and made parcelable for Android, and
 * finds a record by its numeric source id in the list held by App. Parcel reads and writes follow
 * one fixed order: an int, then four strings.
 */
package com.gardanor.alharamain.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.gardanor.alharamain.app.App;

public class Nationality implements Parcelable {

    @SerializedName("source_id")
    private int source_id;

    @SerializedName("haram")
    private String haram;

    @SerializedName("lang")
    private String lang;

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;


    protected Nationality(Parcel in) {
        source_id = in.readInt();
        haram = in.readString();
        lang = in.readString();
        id = in.readString();
        name = in.readString();
    }

    public static final Creator<Nationality> CREATOR = new Creator<Nationality>() {
        @Override
        public Nationality createFromParcel(Parcel in) {
            return new Nationality(in);
        }

        @Override
        public Nationality[] newArray(int size) {
            return new Nationality[size];
        }
    };


    /**
     * Scans App.getNationalities() from the start and returns the first entry whose source id
     * equals the argument, so with duplicates the earliest one wins. It returns null when there is
     * no match or the list is empty. For example, source_id 3 against ids 1, 3, 3 returns the
     * element at index 1.
     */
    public static Nationality getCurrentNation(int source_id){
        Nationality nationality=null;
        for (int i = 0; i < App.getNationalities().size(); i++) {
            if(App.getNationalities().get(i).getSource_id() == source_id) {
                nationality = App.getNationalities().get(i);
                break;
            }

        }
        return nationality;
    }

    public int getSource_id() {
        return source_id;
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

    public String getName() {
        return name;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(source_id);
        dest.writeString(haram);
        dest.writeString(lang);
        dest.writeString(id);
        dest.writeString(name);
    }
}
