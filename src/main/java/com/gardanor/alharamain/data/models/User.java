/*
 * Gson-mapped account record used by the login, registration and profile screens: server replies
 * fill it, the profile screen builds a partial one to send edits, and setToken reattaches the
 * locally kept session to a reply that lacks one. Visitors and employees share the class, so the
 * employee-only fields can stay null for a visitor.
 */
package com.gardanor.alharamain.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The profile of a signed-in visitor or employee (the login reply's "profile"), kept by LocalRepo
 * as JSON together with its token. Employees also carry their personal code and department.
 */
public class User {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("full_name")
    private String full_name;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("mobile")
    private String mobile;

    @Expose
    @SerializedName("gender")
    private String gender;

    /**
     * A primitive int, so a reply without nat_id leaves 0 rather than null.
     */
    @Expose
    @SerializedName("nat_id")
    private int nat_id;

    @Expose
    @SerializedName("passport_no")
    private String passportNo;

    @Expose
    @SerializedName("personal_code")
    private String personalCode;

    @Expose
    @SerializedName("department_id")
    private String departmentId;

    @Expose
    @SerializedName("userId")
    private String userId;

    /**
     * Nested object holding the token string and its type; the screens read the header value as
     * getToken().getToken().
     */
    @Expose
    @SerializedName("token")
    private UserToken token;

    /** Sent only when the account is created (RegistrationActivity). */
    @SerializedName("password")
    private String password;

    /** The server's error, when creating or editing the account fails. */
    private com.gardanor.alharamain.data.api.Error error;

    public String getId() {
        return id;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public com.gardanor.alharamain.data.api.Error getError() {
        return error;
    }

    public String getGender() {
        return gender;
    }

    public int getNat_id() {
        return nat_id;
    }

    public String getPassportNo() {
        return passportNo;
    }

    public void setPassportNo(String passportNo) {
        this.passportNo = passportNo;
    }

    public String getPersonalCode() {
        return personalCode;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public UserToken getToken() {
        return token;
    }

    /**
     * Used to copy the stored session onto a profile reply before that reply is stored again.
     */
    public void setToken(UserToken token) {
        this.token = token;
    }
}
