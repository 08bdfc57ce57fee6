/*
 * Describes one assignment of a report: type, direction, target and note strings, a type name and
 * a date, the sending and receiving Employee, and a ReportType. It is Parcelable, and the private
 * Parcel constructor reads fields in the order writeToParcel writes them. assignType is neither
 * written nor read there, so a copy rebuilt by CREATOR has it null until setAssignType is called.
 */
package com.gardanor.alharamain.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportAssign implements Parcelable {

    private String type;
    private String direction;
    private String to;
    private String note;

    private String typeName;

    private String date;

    private Employee fromUser;

    /**
     * The only field here with Gson annotations, mapped to the JSON key toUser.
     */
    @SerializedName("toUser")
    @Expose
    private Employee toUser;

    private ReportType assignType;


    /**
     * Leaves every field null; setters exist only for type, direction, to, note, toUser and
     * assignType, so typeName, date and fromUser are filled only from a Parcel or by other
     * reflective means.
     */
    public ReportAssign() {
    }

    /**
     * Each Employee is read with Employee's class loader to match writeParcelable in
     * writeToParcel; the two users come last and must stay in the same order on both sides.
     */
    private ReportAssign(Parcel in) {
        type = in.readString();
        direction = in.readString();
        to = in.readString();
        note = in.readString();
        typeName = in.readString();
        date = in.readString();
        fromUser = in.readParcelable(Employee.class.getClassLoader());
        toUser = in.readParcelable(Employee.class.getClassLoader());
    }
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(type);
        parcel.writeString(direction);
        parcel.writeString(to);
        parcel.writeString(note);
        parcel.writeString(typeName);
        parcel.writeString(date);
        // writeParcelable requires Employee to be Parcelable and writes a null marker for a null
        // field, which readParcelable turns back into null.
        parcel.writeParcelable(fromUser,i);
        parcel.writeParcelable(toUser,i);
    }

    public static final Creator<ReportAssign> CREATOR = new Creator<ReportAssign>() {
        @Override
        public ReportAssign createFromParcel(Parcel in) {
            return new ReportAssign(in);
        }

        @Override
        public ReportAssign[] newArray(int size) {
            return new ReportAssign[size];
        }
    };

    public Employee getFromUser() {
        return fromUser;
    }

    public Employee getToUser() {
        return toUser;
    }

    public void setToUser(Employee toUser) {
        this.toUser = toUser;
    }

    public ReportType getAssignType() {
        return assignType;
    }

    public void setAssignType(ReportType assignType) {
        this.assignType = assignType;
    }


    public String getTypeName() {
        return typeName;
    }

    public String getDate() {
        return date;
    }
}
