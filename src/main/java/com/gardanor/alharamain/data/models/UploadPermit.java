/*
 * Holds one permit request on its way from the form steps, which fill it through setters, to the
 * upload call; the @SerializedName keys set its JSON shape. As a Parcelable it can travel in a
 * Bundle or Intent, but only the seven mapped fields do, and the parcel constructor and
 * writeToParcel must keep one field order.
 */
package com.gardanor.alharamain.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardanor.alharamain.data.api.Error;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A permit request (new or renewal) as the form steps fill it in and requestPermit sends it;
 * the reply comes back in the same shape. birthDate is Hijri yyyyMMdd, originalNo the number of
 * the permit being renewed, files the stored names of the documents uploaded with it.
 */
public class UploadPermit implements Parcelable {

    /**
     * Set only on failed replies; never parcelled.
     */
    private Error error;

    @Expose
    @SerializedName("fullName")
    private String fullName;

    @Expose
    @SerializedName("mobileNo")
    private String mobileNo;

    @Expose
    @SerializedName("passportNo")
    private String passportNo;

    @Expose
    @SerializedName("birthDate")
    private String birthDate;

    @Expose
    @SerializedName("originalNo")
    private String originalNo;

    @Expose
    @SerializedName("renew")
    private boolean renew;

    @Expose
    @SerializedName("files")
    private ArrayList<String> files = new ArrayList<>();

    public UploadPermit() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; moving a line here without
     * the matching line there shifts every later value.
     */
    protected UploadPermit(Parcel in) {
        fullName = in.readString();
        mobileNo = in.readString();
        passportNo = in.readString();
        birthDate = in.readString();
        originalNo = in.readString();
        // The boolean travels as a byte: 1 for true, 0 for false, and any non-zero byte reads back
        // as true.
        renew = in.readByte() != 0;
        // A files list written as null comes back null here, not as the empty default list.
        files = in.createStringArrayList();
    }

    public static final Creator<UploadPermit> CREATOR = new Creator<UploadPermit>() {
        @Override
        public UploadPermit createFromParcel(Parcel in) {
            return new UploadPermit(in);
        }

        @Override
        public UploadPermit[] newArray(int size) {
            return new UploadPermit[size];
        }
    };

    /**
     * Null on success; since error is never parcelled, a copy rebuilt from a Parcel always returns
     * null.
     */
    public Error getError() {
        return error;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setPassportNo(String passportNo) {
        this.passportNo = passportNo;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setOriginalNo(String originalNo) {
        this.originalNo = originalNo;
    }

    public void setRenew(boolean renew) {
        this.renew = renew;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show up here.
     */
    public void setFiles(ArrayList<String> files) {
        this.files = files;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fullName);
        dest.writeString(mobileNo);
        dest.writeString(passportNo);
        dest.writeString(birthDate);
        dest.writeString(originalNo);
        dest.writeByte((byte) (renew ? 1 : 0));
        dest.writeStringList(files);
    }
}
