/*
 * Carries one book record that Gson fills from the JSON keys named in the annotations, and that
 * Android can pass between components as a Parcelable. Every field is a String, numeric-looking
 * ones included, and the getters expose them read-only. writeToParcel and the Parcel constructor
 * must list the fields in the same order, since the Parcel stores values by position and holds no
 * keys.
 */
package com.gardanor.alharamain.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Book implements Parcelable {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("category_name")
    private String categoryName;
    @Expose
    @SerializedName("writer")
    private String writer;
    @Expose
    @SerializedName("category_id")
    private String categoryNumber;
    @Expose
    @SerializedName("category_type")
    private String categoryType;
    @Expose
    @SerializedName("writer_famous")
    private String famous;
    @Expose
    @SerializedName("print_no")
    private String print;
    @Expose
    @SerializedName("print_place")
    private String printLocation;
    @Expose
    @SerializedName("print_date")
    private String printDate;
    @Expose
    @SerializedName("mg_no")
    private String foldersNumber;
    @Expose
    @SerializedName("no")
    private String generalNumber;
    @Expose
    @SerializedName("nasher_name")
    private String publisher;
    private String notes;

    /**
     * Reads the thirteen strings in exactly the order writeToParcel wrote them; adding, removing
     * or reordering a field here without the same change there shifts every later value into the
     * wrong field.
     */
    private Book(Parcel in) {
        name = in.readString();
        categoryName = in.readString();
        writer = in.readString();
        categoryNumber = in.readString();
        categoryType = in.readString();
        famous = in.readString();
        print = in.readString();
        printLocation = in.readString();
        printDate = in.readString();
        foldersNumber = in.readString();
        generalNumber = in.readString();
        publisher = in.readString();
        notes = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild a Book, or an empty array for it to fill, from a
     * Parcel.
     */
    public static final Creator<Book> CREATOR = new Creator<Book>() {
        @Override
        public Book createFromParcel(Parcel in) {
            return new Book(in);
        }

        @Override
        public Book[] newArray(int size) {
            return new Book[size];
        }
    };

    /**
     * Returns the same shared CREATOR instance, not a new one.
     */
    public static Creator<Book> getCREATOR() {
        return CREATOR;
    }

    public String getName() {
        return name;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getWriter() {
        return writer;
    }

    public String getCategoryNumber() {
        return categoryNumber;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getFamous() {
        return famous;
    }

    public String getPrint() {
        return print;
    }

    public String getPrintLocation() {
        return printLocation;
    }

    public String getPrintDate() {
        return printDate;
    }

    public String getFoldersNumber() {
        return foldersNumber;
    }

    public String getGeneralNumber() {
        return generalNumber;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getNotes() {
        return notes;
    }

    /**
     * 0 means the Parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the strings are written one after another in field order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(categoryName);
        dest.writeString(writer);
        dest.writeString(categoryNumber);
        dest.writeString(categoryType);
        dest.writeString(famous);
        dest.writeString(print);
        dest.writeString(printLocation);
        dest.writeString(printDate);
        dest.writeString(foldersNumber);
        dest.writeString(generalNumber);
        dest.writeString(publisher);
        dest.writeString(notes);
    }
}
