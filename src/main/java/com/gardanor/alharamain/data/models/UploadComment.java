/*
 * Wraps a list of file strings under the JSON key files, with a getter and a setter that replaces
 * the whole list.
 */
package com.gardanor.alharamain.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UploadComment {

    @Expose
    @SerializedName("files")
    private ArrayList<String> uploadFiles = new ArrayList<>();

    public ArrayList<String> getUploadFiles() {
        return uploadFiles;
    }

    /**
     * Replaces the list reference itself, so passing null makes getUploadFiles return null.
     */
    public void setUploadFiles(ArrayList<String> uploadFiles) {
        this.uploadFiles = uploadFiles;
    }
}
