/*
 * Models a record tied to one person, with passport and national ids, name, contact details,
 * gender, an id type, a duration type, a birth date, start and end dates, a nested Status and a
 * status number. Gson maps the annotated fields from JSON keys such as passport_no and bar_code.
 * The public constructor builds a record from values a caller supplies. The Parcel constructor and
 * writeToParcel move every field except error in one fixed order, so the two must always change
 * together.
 */
package com.gardanor.alharamain.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Seclusion implements Parcelable {
    /**
     * Parcelled first as a nested Parcelable and restored with Status's class loader.
     */
    private Status status;
    @Expose
    @SerializedName("passport_no")
    private String passportId;
    @Expose
    @SerializedName("bar_code")
    private String barCode;
    @Expose
    @SerializedName("user_name")
    private String userName;
    /**
     * Boxed so it can be null; the Parcel format writes a presence byte before it so a null stays
     * distinct from a number.
     */
    @Expose
    @SerializedName("nat_id")
    private Integer natId;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("record_date")
    private String date;
    /**
     * Read from JSON key statusNo and written last in the Parcel.
     */
    @Expose
    @SerializedName("statusNo")
    private int statusNo;

    private com.gardanor.alharamain.data.api.Error error;


    private String start_date, end_date;


    private int birth_date;
    private int duration_type;
    private int id_type;

    /**
     * Builds a record from caller input; status, barCode, date, statusNo and error keep their
     * defaults of null or 0.
     */
    public Seclusion(String passportId, String userName, Integer natId, String mobile, String gender, String email, int id_type, int duration_type, int birth_date, String start_date, String end_date) {
        this.passportId = passportId;
        this.userName = userName;
        this.natId = natId;
        this.mobile = mobile;
        this.gender = gender;
        this.email = email;
        this.id_type = id_type;
        this.duration_type = duration_type;
        this.birth_date = birth_date;
        this.start_date = start_date;
        this.end_date = end_date;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch would shift every
     * later value into the wrong field.
     */
    protected Seclusion(Parcel in) {
        status = (Status) in.readParcelable(Status.class.getClassLoader());
        passportId = in.readString();
        barCode = in.readString();
        userName = in.readString();
        // A zero byte marks a null natId, and otherwise an int follows; for example, natId 1234
        // arrives as byte 1 followed by int 1234.
        if (in.readByte() == 0) {
            natId = null;
        } else {
            natId = in.readInt();
        }
        mobile = in.readString();
        gender = in.readString();
        email = in.readString();
        date = in.readString();
        // Reads id_type, duration_type and birth_date in that order, which differs from the
        // constructor's parameter order but matches writeToParcel.
        id_type = in.readInt();
        duration_type = in.readInt();
        birth_date = in.readInt();
        start_date = in.readString();
        end_date = in.readString();
        statusNo = in.readInt();
    }

    public static final Creator<Seclusion> CREATOR = new Creator<Seclusion>() {
        @Override
        public Seclusion createFromParcel(Parcel in) {
            return new Seclusion(in);
        }

        @Override
        public Seclusion[] newArray(int size) {
            return new Seclusion[size];
        }
    };

    public Status getStatus() {
        return status;
    }

    public String getPassportId() {
        return passportId;
    }

    public String getBarCode() {
        return barCode;
    }

    public String getUserName() {
        return userName;
    }

    public Integer getNatId() {
        return natId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getGender() {
        return gender;
    }

    public String getEmail() {
        return email;
    }

    public String getDate() {
        return date;
    }

    public int getId_type() {
        return id_type;
    }

    public int getDuration_type() {
        return duration_type;
    }

    public int getBirth_date() {
        return birth_date;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public int getStatusNo() {
        return statusNo;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes status first through writeParcelable, which records its class so readParcelable can
     * recreate it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(status, flags);
        dest.writeString(passportId);
        dest.writeString(barCode);
        dest.writeString(userName);
        // Writes a presence byte for the nullable Integer, because writeInt alone cannot carry
        // null.
        if (natId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(natId);
        }
        dest.writeString(mobile);
        dest.writeString(gender);
        dest.writeString(email);
        dest.writeString(date);
        dest.writeInt(id_type);
        dest.writeInt(duration_type);
        dest.writeInt(birth_date);
        dest.writeString(start_date);
        dest.writeString(end_date);
        dest.writeInt(statusNo);
    }

    public com.gardanor.alharamain.data.api.Error getError() {
        return error;
    }
}
