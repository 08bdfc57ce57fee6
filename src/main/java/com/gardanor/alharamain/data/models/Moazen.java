/*
 * Holds five text fields for one person attached to a prayer and passes them between Android
 * components as a Parcelable; the parcel constructor and writeToParcel must keep the same field
 * order.
 */
package com.gardanor.alharamain.data.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Moazen implements Parcelable {
    /**
     * Any of these may be null, since writeString and readString carry null through the parcel.
     */
    private String name, scientific, work_history, photo, audio;

    /**
     * Reads the strings in exactly the order writeToParcel writes them; reordering either side
     * would swap values such as photo and audio.
     */
    private Moazen(Parcel in) {
        name = in.readString();
        scientific = in.readString();
        work_history = in.readString();
        photo = in.readString();
        audio = in.readString();
    }

    public static final Creator<Moazen> CREATOR = new Creator<Moazen>() {
        @Override
        public Moazen createFromParcel(Parcel in) {
            return new Moazen(in);
        }

        @Override
        public Moazen[] newArray(int size) {
            return new Moazen[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(scientific);
        dest.writeString(work_history);
        dest.writeString(photo);
        dest.writeString(audio);
    }

    public String getName() {
        return name;
    }

    public String getScientific() {
        return scientific;
    }

    public String getWork_history() {
        return work_history;
    }

    public String getPhoto() {
        return photo;
    }

    public String getAudio() {
        return audio;
    }

}
