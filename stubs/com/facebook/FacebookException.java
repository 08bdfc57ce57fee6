// Plain stand-in for Facebook login (the Facebook SDK and its login service can't be had here):
// a failed login, with the reason as its message.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
