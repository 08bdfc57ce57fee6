/*
 * Carries a single notice, both as the body built on the device through the public constructor and
 * as a record deserialized by Gson, and passes it between Android components as a Parcelable. The
 * constructor leaves id, status, recordDate, replies and personalCode at their defaults. Nullable
 * wrapper fields are parceled behind a leading byte so that null survives the round trip.
 */
package com.gardanor.alharamain.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Notice implements Parcelable {
    /**
     * error and message are left out of the parcel layout, so they are null after writeToParcel
     * and createFromParcel.
     */
    private com.gardanor.alharamain.data.api.Error error;
    private String message;

    @SerializedName("employee_id")
    @Expose
    private String employeeId;
    @SerializedName("personal_code")
    @Expose
    private int personalCode;
    @SerializedName("notice_title")
    @Expose
    private String noticeTitle;
    @SerializedName("notice_type")
    @Expose
    private int noticeType;

    @SerializedName("notice_type_desc")
    @Expose
    private String noticeTypeDes;

    @SerializedName("notice_content")
    @Expose
    private String noticeContent;
    @SerializedName("record_date")
    @Expose
    private String recordDate;
    @SerializedName("loc_id")
    @Expose
    private Integer locId;
    @SerializedName("notice_sn")
    @Expose
    private Integer noticN;
    @SerializedName("close_type")
    @Expose
    private Boolean closeType;
    @SerializedName("tel_ext")
    @Expose
    private String telExt;

    @SerializedName("tel_ext_2")
    @Expose
    private String telExt2;
    @SerializedName("user_agent")
    @Expose
    private String userAgent;
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("photos")
    @Expose
    private ArrayList<String> photos = null;

    private String id;
    private ArrayList<Reply> replies;

    @SerializedName("loc_name")
    @Expose
    private String locName;

    /**
     * Sets nine fields from the caller. photos is stored by reference, so later changes to the
     * caller's list show up in this object. locId and closeType may be null.
     */
    public Notice(String employeeId, String noticeTitle, int noticeType, String noticeContent,
                  String telExt, Integer locId, Boolean closeType, ArrayList<String> photos
            , String telExt2) {
        this.employeeId = employeeId;
        this.noticeTitle = noticeTitle;
        this.noticeType = noticeType;
        this.noticeContent = noticeContent;
        this.locId = locId;
        this.closeType = closeType;
        this.photos = photos;
        this.telExt = telExt;
        this.telExt2 = telExt2;
    }

    /**
     * Reads fields in the same order as writeToParcel, presence bytes included; a mismatch would
     * shift every later field.
     */
    protected Notice(Parcel in) {
        employeeId = in.readString();
        personalCode = in.readInt();
        noticeTitle = in.readString();
        noticeType = in.readInt();
        noticeContent = in.readString();
        recordDate = in.readString();
        // A zero byte means locId was null when written; otherwise an int follows. noticN below
        // uses the same scheme.
        if (in.readByte() == 0) {
            locId = null;
        } else {
            locId = in.readInt();
        }
        if (in.readByte() == 0) {
            noticN = null;
        } else {
            noticN = in.readInt();
        }
        byte tmpCloseType = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true and 2 gives false; any other
        // nonzero value also gives false.
        closeType = tmpCloseType == 0 ? null : tmpCloseType == 1;
        telExt = in.readString();
        telExt2 = in.readString();
        userAgent = in.readString();
        // Status is read with its own class loader so that the nested Parcelable's creator can be
        // found.
        status = in.readParcelable(Status.class.getClassLoader());
        photos = in.createStringArrayList();
        id = in.readString();
        // createTypedArrayList rebuilds the replies with Reply.CREATOR and yields null if
        // writeTypedList was given null.
        replies = in.createTypedArrayList(Reply.CREATOR);
        noticeTypeDes = in.readString();
        locName = in.readString();
    }

    public static final Creator<Notice> CREATOR = new Creator<Notice>() {
        @Override
        public Notice createFromParcel(Parcel in) {
            return new Notice(in);
        }

        @Override
        public Notice[] newArray(int size) {
            return new Notice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(employeeId);
        dest.writeInt(personalCode);
        dest.writeString(noticeTitle);
        dest.writeInt(noticeType);
        dest.writeString(noticeContent);
        dest.writeString(recordDate);
        if (locId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(locId);
        }
        if (noticN == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(noticN);
        }
        // Encodes the Boolean as one byte: null becomes 0, true becomes 1 and false becomes 2,
        // matching the decoder in the parcel constructor.
        dest.writeByte((byte) (closeType == null ? 0 : closeType ? 1 : 2));
        dest.writeString(telExt);
        dest.writeString(telExt2);
        dest.writeString(userAgent);
        // writeParcelable stores the class name with the Status, and readParcelable uses that name
        // to pick its creator.
        dest.writeParcelable(status, flags);
        dest.writeStringList(photos);
        dest.writeString(id);
        // writeTypedList writes each Reply without its class name, which is why the reader must
        // pass Reply.CREATOR explicitly.
        dest.writeTypedList(replies);
        dest.writeString(noticeTypeDes);
        dest.writeString(locName);
    }

    public com.gardanor.alharamain.data.api.Error getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public int getPersonalCode() {
        return personalCode;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public Integer getLocId() {
        return locId;
    }

    public Integer getNoticN() {
        return noticN;
    }

    public Boolean getCloseType() {
        return closeType;
    }

    public String getTelExt() {
        return telExt;
    }

    public String getTelExt2() {
        return telExt2;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public Status getStatus() {
        return status;
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    public String getId() {
        return id;
    }

    public ArrayList<Reply> getReplies() {
        return replies;
    }

    public String getNoticeTypeDes() {
        return noticeTypeDes;
    }

    public String getLocName() {
        return locName;
    }
}
