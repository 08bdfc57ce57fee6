// Plain stand-in for Facebook login (the Facebook SDK and its login service can't be had here):
// the access token a completed login gives.
package com.facebook;

public class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
