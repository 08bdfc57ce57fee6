/*
 * Models a status reply with a success flag, a request id, a description, and error and message
 * strings, and maps the description to a status icon. getIcon compares the description with
 * English and Arabic labels for seven states and returns the drawable for the first match. Only
 * success, requestId, description and error pass through a Parcel, and they are written and read
 * in the same order.
 */
package com.gardanor.alharamain.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardanor.alharamain.R;

public class Status implements Parcelable {
    /**
     * These English labels are matched case-insensitively by getIcon; the _AR constants below are
     * the Arabic labels for the same seven states, in the same order.
     */
    private static String NOTICE_NEW = "New";
    private static String NOTICE_INPROGRESS = "In Progress";
    private static String NOTICE_DONE = "Done";
    private static String NOTICE_ANSWERED = "Answered";
    private static String NOTICE_REOPENED = "Reopened from report owner";
    private static String NOTICE_CLOSED = "Closed";
    private static String NOTICE_OWNER_CLOSED = "Closed from report owner";

    private static String NOTICE_NEW_AR = "جديد";
    private static String NOTICE_INPROGRESS_AR = "تحت الإجراء";
    private static String NOTICE_DONE_AR = "تم التسديد";
    private static String NOTICE_ANSWERED_AR = "تم الرد";
    private static String NOTICE_REOPENED_AR = "إعادة فتح البلاغ من منشئ البلاغ";
    private static String NOTICE_CLOSED_AR = "مغلق نهائي";
    private static String NOTICE_OWNER_CLOSED_AR = "مغلق نهائي من منشئ البلاغ";


    /**
     * Parcelled as a single byte, 1 for true and 0 for false.
     */
    private boolean success;
    @Expose
    @SerializedName("request_id")
    private int requestId;
    private String description;
    private String error;
    private String message;

    /**
     * Reads fields in the order writeToParcel writes them; message is not in the Parcel and stays
     * null after this constructor.
     */
    protected Status(Parcel in) {
        success = in.readByte() != 0;
        requestId = in.readInt();
        description = in.readString();
        error = in.readString();
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    public boolean isSuccess() {
        return success;
    }

    public int getRequestId() {
        return requestId;
    }

    public String getDescription() {
        return description;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeInt(requestId);
        dest.writeString(description);
        dest.writeString(error);
    }

    /**
     * Checks the description against each state's English label and then its Arabic label, from
     * top to bottom, and returns the first match. For example, "in progress" equals
     * NOTICE_INPROGRESS when case is ignored, so it yields ic_status_left. Text that matches
     * nothing falls back to the same icon as New. The description must be non-null, because
     * equalsIgnoreCase is called on it.
     */
    public int getIcon() {
        if (description.equalsIgnoreCase(NOTICE_NEW) || description.equalsIgnoreCase(NOTICE_NEW_AR)) {
            return R.drawable.ic_status_new;
        } else   if (description.equalsIgnoreCase(NOTICE_INPROGRESS) || description.equalsIgnoreCase(NOTICE_INPROGRESS_AR)) {
            return R.drawable.ic_status_left;
        } else if (description.equalsIgnoreCase(NOTICE_DONE) || description.equalsIgnoreCase(NOTICE_DONE_AR)) {
            return R.drawable.ic_status_done;
        } else if (description.equalsIgnoreCase(NOTICE_ANSWERED) || description.equalsIgnoreCase(NOTICE_ANSWERED_AR)) {
            return R.drawable.ic_status_right;
        } else if (description.equalsIgnoreCase(NOTICE_REOPENED) || description.equalsIgnoreCase(NOTICE_REOPENED_AR)) {
            return R.drawable.ic_status_reopen;
        } else if (description.equalsIgnoreCase(NOTICE_CLOSED) || description.equalsIgnoreCase(NOTICE_CLOSED_AR)) {
            return R.drawable.ic_status_active;
        }else if (description.equalsIgnoreCase(NOTICE_OWNER_CLOSED) || description.equalsIgnoreCase(NOTICE_OWNER_CLOSED_AR)) {
            // Reached only when the whole string matches the owner-closed label; plain "Closed"
            // matches the earlier branch, because equalsIgnoreCase compares entire strings.
            return R.drawable.ic_status_user;
        }
        return R.drawable.ic_status_new;
    }
}
