// Plain stand-in for Facebook login (the Facebook SDK and its login service can't be had here):
// told how a login ended.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
