/*
 * Pairs an employee's personal code with a name, filled by Gson from the annotated JSON keys or
 * built locally from a name alone, and passed between Android components as a Parcelable.
 */
package com.gardanor.alharamain.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Employee implements Parcelable {
    @Expose
    @SerializedName("personal_code")
    private String personalCode;
    @Expose
    @SerializedName("ar_full_name")
    private String name;

    /**
     * Only name is set, so personalCode stays null; Parcel writes a null string and reads it back
     * as null.
     */
    public Employee(String name) {
        this.name = name;
    }

    public String getPersonalCode() {
        return personalCode;
    }

    public String getName() {
        return name;
    }

    /**
     * Reads personalCode then name, the order writeToParcel uses.
     */
    private Employee(Parcel in) {
        personalCode = in.readString();
        name = in.readString();
    }

    public static final Creator<Employee> CREATOR = new Creator<Employee>() {
        @Override
        public Employee createFromParcel(Parcel in) {
            return new Employee(in);
        }

        @Override
        public Employee[] newArray(int size) {
            return new Employee[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(personalCode);
        dest.writeString(name);
    }
}
