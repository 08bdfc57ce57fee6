/*
 * Holds one answer to a question as a question id, an answer id and a free-text suggestion, mapped
 * to JSON keys by Gson and passed between Android components as a Parcelable.
 */
package com.gardanor.alharamain.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinalAnswer implements Parcelable {
    @Expose
    @SerializedName("q_id")
    private int qId;
    @Expose
    @SerializedName("ans_id")
    private int aId;
    @Expose
    @SerializedName("suggestion")
    private String suggesstion;

    /**
     * Reads two ints then a string, the order writeToParcel writes them, because the Parcel stores
     * values by position only.
     */
    protected FinalAnswer(Parcel in) {
        qId = in.readInt();
        aId = in.readInt();
        suggesstion = in.readString();
    }

    public static final Creator<FinalAnswer> CREATOR = new Creator<FinalAnswer>() {
        @Override
        public FinalAnswer createFromParcel(Parcel in) {
            return new FinalAnswer(in);
        }

        @Override
        public FinalAnswer[] newArray(int size) {
            return new FinalAnswer[size];
        }
    };

    public FinalAnswer(int qId, int aId, String suggesstion) {
        this.qId = qId;
        this.aId = aId;
        this.suggesstion = suggesstion;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(qId);
        dest.writeInt(aId);
        dest.writeString(suggesstion);
    }

    public int getqId() {
        return qId;
    }

    public int getaId() {
        return aId;
    }

    public String getSuggesstion() {
        return suggesstion;
    }

    /**
     * Despite its name this replaces only the suggestion text; both ids stay as the constructor
     * set them.
     */
    public void setAnswer(String suggesstion) {
        this.suggesstion = suggesstion;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
