/*
 * Carries one report between the server's JSON, the form steps and the other screens. Gson maps
 * each @SerializedName key to its field. writeToParcel and the Parcel constructor write and read
 * the same fields in the same order, and that order alone keeps them aligned, since a Parcel
 * carries no field names. Setters exist only for what the form fills in: id, iD, the four names,
 * status, empName and deptName have getters only.
 */
package com.gardanor.alharamain.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A managerial report. The form steps fill it in (info, assignments, attachments) and addReport or
 * editReport send it; the server adds id (record id), ID (report number), the names of the chosen
 * type, category, subcategory and location, status, the creator and department. date is Hijri
 * yyyyMMdd; importance is one of Constants.reportImportance. Which text fields are used depends on
 * the type ("1" to "4"). Parcelable: it is handed to the details and edit screens.
 */
public class Report implements Parcelable {
    /**
     * id and iD differ only in case; the JSON keys "id" and "ID" keep them apart, and their
     * getters are getId and getiD.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("ID")
    private String iD;
    /**
     * type, category, subCategory and location each hold the code that is sent, beside a name
     * field that only the server fills.
     */
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("typeName")
    private String typeName;
    @Expose
    @SerializedName("category")
    private String category;
    @Expose
    @SerializedName("categoryName")
    private String categoryName;
    @Expose
    @SerializedName("subCategory")
    private String subCategory;
    @Expose
    @SerializedName("subCategoryName")
    private String subCategoryName;
    @Expose
    @SerializedName("location")
    private String location;
    @Expose
    @SerializedName("locationName")
    private String locationName;
    /**
     * Kept as text; nothing here checks that it has eight digits.
     */
    @Expose
    @SerializedName("date")
    private String date;
    /**
     * title through constraints are free text with no checks here; a field left null is written to
     * the Parcel and read back as null.
     */
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("body")
    private String body;
    @Expose
    @SerializedName("currentStatus")
    private String currentStatus;
    @Expose
    @SerializedName("relatedUsers")
    private String relatedUsers;
    @Expose
    @SerializedName("positives")
    private String positives;
    @Expose
    @SerializedName("updates")
    private String updates;
    @Expose
    @SerializedName("consequences")
    private String consequences;
    @Expose
    @SerializedName("notes")
    private String notes;
    @Expose
    @SerializedName("visuals")
    private String visuals;
    @Expose
    @SerializedName("constraints")
    private String constraints;
    /**
     * Position i of R.array.importance maps to position i of Constants.reportImportance, so the
     * label shown and the code stored differ.
     */
    @Expose
    @SerializedName("importance")
    private String importance;
    /**
     * Only the server sets it; there is no setter.
     */
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("empName")
    private String empName;
    @Expose
    @SerializedName("deptName")
    private String deptName;
    /**
     * Assignments; the list of reports is filtered on actions.to (an employee's personal code).
     */
    @Expose
    @SerializedName("actions")
    private List<ReportAssign> actions = new ArrayList<>();

    /**
     * Server file names of the attached images.
     */
    @Expose
    @SerializedName("attachments")
    private ArrayList<String> attachments = new ArrayList<>();

    /**
     * Gson uses this constructor, so a reply without "actions" or "attachments" still gives empty
     * lists rather than null.
     */
    public Report() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A field added to one method but not at the
     * same place in the other shifts every later value into the wrong field.
     */
    protected Report(Parcel in) {
        id = in.readString();
        iD = in.readString();
        type = in.readString();
        typeName = in.readString();
        category = in.readString();
        categoryName = in.readString();
        subCategory = in.readString();
        subCategoryName = in.readString();
        location = in.readString();
        locationName = in.readString();
        date = in.readString();
        title = in.readString();
        body = in.readString();
        currentStatus = in.readString();
        relatedUsers = in.readString();
        positives = in.readString();
        updates = in.readString();
        consequences = in.readString();
        notes = in.readString();
        visuals = in.readString();
        constraints = in.readString();
        importance = in.readString();
        status = in.readString();
        empName = in.readString();
        deptName = in.readString();
        // Rebuilds each ReportAssign through its CREATOR into an ArrayList; a null list written by
        // writeTypedList comes back null.
        actions = in.createTypedArrayList(ReportAssign.CREATOR);
        // Pairs with writeStringList, the last value written.
        attachments = in.createStringArrayList();
    }

    /**
     * Android finds this field by name to rebuild a Report from an Intent extra or a Bundle.
     */
    public static final Creator<Report> CREATOR = new Creator<Report>() {
        @Override
        public Report createFromParcel(Parcel in) {
            return new Report(in);
        }

        @Override
        public Report[] newArray(int size) {
            return new Report[size];
        }
    };

    @Override
    public int describeContents() {
        // 0: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads; null strings are written and read back as
        // null.
        dest.writeString(id);
        dest.writeString(iD);
        dest.writeString(type);
        dest.writeString(typeName);
        dest.writeString(category);
        dest.writeString(categoryName);
        dest.writeString(subCategory);
        dest.writeString(subCategoryName);
        dest.writeString(location);
        dest.writeString(locationName);
        dest.writeString(date);
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(currentStatus);
        dest.writeString(relatedUsers);
        dest.writeString(positives);
        dest.writeString(updates);
        dest.writeString(consequences);
        dest.writeString(notes);
        dest.writeString(visuals);
        dest.writeString(constraints);
        dest.writeString(importance);
        dest.writeString(status);
        dest.writeString(empName);
        dest.writeString(deptName);
        // Any List set through setActions is written element by element and comes back as an
        // ArrayList.
        dest.writeTypedList(actions);
        dest.writeStringList(attachments);
    }

    public String getId() {
        return id;
    }

    public String getiD() {
        return iD;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getDate() {
        return date;
    }

    /**
     * The form passes the Hijri date already formatted, and the string is stored as it is.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public String getRelatedUsers() {
        return relatedUsers;
    }

    public void setRelatedUsers(String relatedUsers) {
        this.relatedUsers = relatedUsers;
    }

    public String getPositives() {
        return positives;
    }

    public void setPositives(String positives) {
        this.positives = positives;
    }

    public String getUpdates() {
        return updates;
    }

    public void setUpdates(String updates) {
        this.updates = updates;
    }

    public String getConsequences() {
        return consequences;
    }

    public void setConsequences(String consequences) {
        this.consequences = consequences;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getVisuals() {
        return visuals;
    }

    public void setVisuals(String visuals) {
        this.visuals = visuals;
    }

    public String getConstraints() {
        return constraints;
    }

    public void setConstraints(String constraints) {
        this.constraints = constraints;
    }

    public String getImportance() {
        return importance;
    }

    /**
     * Expects one of Constants.reportImportance, such as "important" for the second label; nothing
     * here enforces it.
     */
    public void setImportance(String importance) {
        this.importance = importance;
    }

    public String getStatus() {
        return status;
    }

    public String getEmpName() {
        return empName;
    }

    public String getDeptName() {
        return deptName;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes what is parcelled and
     * sent.
     */
    public List<ReportAssign> getActions() {
        return actions;
    }

    /**
     * Stores the caller's list object, so later changes to that list show in the report.
     */
    public void setActions(List<ReportAssign> actions) {
        this.actions = actions;
    }

    /**
     * Returns the same list object, not a copy, as getActions does.
     */
    public ArrayList<String> getAttachments() {
        return attachments;
    }

    /**
     * Takes the caller's list as it is; null makes writeStringList write a null list, which is
     * read back as null.
     */
    public void setAttachments(ArrayList<String> attachments) {
        this.attachments = attachments;
    }
}
