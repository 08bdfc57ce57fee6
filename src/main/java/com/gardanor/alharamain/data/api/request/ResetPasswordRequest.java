/*
 * Password reset body built in one of two shapes: email, code and new_password, or username,
 * forgetkey and the passowrd field.
 */
package com.gardanor.alharamain.data.api.request;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordRequest {
    private String email;
    private Integer code;
    private String passowrd;
    @SerializedName("new_password")
    private String newPassword;

    private String username;
    private Integer forgetkey;

    /**
     * This form leaves username, forgetkey and passowrd null.
     */
    public ResetPasswordRequest(String email, int code, String newPassword) {
        this.email = email;
        this.code = code;
        this.newPassword = newPassword;
    }
   /**
    * The boolean only tells this overload apart from the first, which has the same other parameter
    * types.
    */
   public ResetPasswordRequest(String username,int forgetkey, String newPassword,boolean x) {
        this.forgetkey = forgetkey;
        this.passowrd= newPassword;
        this.username = username;
    }
}
