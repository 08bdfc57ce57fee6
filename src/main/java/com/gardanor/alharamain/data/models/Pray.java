/*
 * Models one prayer slot with its time, an image value, an index and five Moazen entries, made
 * parcelable so it can pass between screens. The time is kept as a digit string, which the getters
 * format or parse on demand.
 */
package com.gardanor.alharamain.data.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Pray implements Parcelable {
    private int index;
    private String time;
    private Moazen first_azan, azan, iqama, call, imam;
    private Integer img;
    /**
     * This field is not written to the parcel, so it is false again after unparceling.
     */
    boolean selected = false;

    private Pray(Parcel in) {
        time = in.readString();
        img = in.readInt();
        index = in.readInt();
        first_azan = in.readParcelable(Moazen.class.getClassLoader());
        azan = in.readParcelable(Moazen.class.getClassLoader());
        iqama = in.readParcelable(Moazen.class.getClassLoader());
        call = in.readParcelable(Moazen.class.getClassLoader());
        imam = in.readParcelable(Moazen.class.getClassLoader());
    }

    public static final Creator<Pray> CREATOR = new Creator<Pray>() {
        @Override
        public Pray createFromParcel(Parcel in) {
            return new Pray(in);
        }

        @Override
        public Pray[] newArray(int size) {
            return new Pray[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        // writeInt unboxes img, so img must be set, for instance through setImg, before this
        // object is parceled.
        dest.writeInt(img);
        dest.writeInt(index);
        dest.writeParcelable(first_azan, flags);
        dest.writeParcelable(azan, flags);
        dest.writeParcelable(iqama, flags);
        dest.writeParcelable(call, flags);
        dest.writeParcelable(imam, flags);
    }

    /**
     * Inserts a colon after the first two characters, so "0530" becomes "05:30"; time must have at
     * least two characters.
     */
    public String getTime() {
        // Change String to Time Format before we return it...
        return time.substring(0, 2) + ":" + time.substring(2);
    }
    /**
     * Parses the raw digits, so "0530" gives 530 and leading zeros are dropped; a non-numeric time
     * throws NumberFormatException.
     */
    public int getTimeInt() {
        return Integer.parseInt(time);
    }

    public Moazen getFirst_azan() {
        return first_azan;
    }

    public Moazen getAzan() {
        return azan;
    }

    public Moazen getIqama() {
        return iqama;
    }

    public Moazen getCall() {
        return call;
    }

    public Moazen getImam() {
        return imam;
    }

    public Integer getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
