/*
 * Pairs a username with a code; the constructor's id argument becomes the code field.
 */
package com.gardanor.alharamain.data.api.request;

public class EmployeeTwoFactorRequest {

    private String username;
    private String code;

    public EmployeeTwoFactorRequest(String username, String id) {
        this.username = username;
        this.code = id;
    }
}
