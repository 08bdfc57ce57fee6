package com.gardanor.alharamain.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardanor.alharamain.data.api.Error;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A wheelchair-pusher permit as the server lists it; Parcelable, alone and in ArrayList extras
 * (a Parcel writes a List element by element). id is the server's record id (used in paths), ID
 * the permit number shown to the user. Status 2 and 4 ask for documents.
 */
public class Permit implements Parcelable {

    /**
     * Set only on failed replies; never parcelled.
     */
    private Error error;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("ID")
    private int ID;

    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("statusText")
    private String statusText;

    @Expose
    @SerializedName("renew")
    private boolean renew;

    @Expose
    @SerializedName("comments")
    private ArrayList<Comment> comments = new ArrayList<>();

    /**
     * A note from the permit office, with the file it attaches (a download URL) if any.
     */
    public static class Comment implements Parcelable {
        @Expose
        @SerializedName("comment")
        private String comment;

        @Expose
        @SerializedName("file")
        private String file;

        protected Comment(Parcel in) {
            comment = in.readString();
            file = in.readString();
        }

        public static final Creator<Comment> CREATOR = new Creator<Comment>() {
            @Override
            public Comment createFromParcel(Parcel in) {
                return new Comment(in);
            }

            @Override
            public Comment[] newArray(int size) {
                return new Comment[size];
            }
        };

        public String getComment() {
            return comment;
        }

        public String getFile() {
            return file;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(comment);
            dest.writeString(file);
        }
    }

    protected Permit(Parcel in) {
        id = in.readString();
        ID = in.readInt();
        status = in.readInt();
        statusText = in.readString();
        renew = in.readByte() != 0;
        comments = in.createTypedArrayList(Comment.CREATOR);
    }

    public static final Creator<Permit> CREATOR = new Creator<Permit>() {
        @Override
        public Permit createFromParcel(Parcel in) {
            return new Permit(in);
        }

        @Override
        public Permit[] newArray(int size) {
            return new Permit[size];
        }
    };

    public Error getError() {
        return error;
    }

    public String getId() {
        return id;
    }

    public int getID() {
        return ID;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public boolean isRenew() {
        return renew;
    }

    public ArrayList<Comment> getComments() {
        return comments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(ID);
        dest.writeInt(status);
        dest.writeString(statusText);
        dest.writeByte((byte) (renew ? 1 : 0));
        dest.writeTypedList(comments);
    }
}
