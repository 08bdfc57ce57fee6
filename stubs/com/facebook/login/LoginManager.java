// Plain stand-in for Facebook login (the Facebook SDK and its login service can't be had here).
// logInWithReadPermissions starts the login screen for a result (action LOGIN_ACTION, this app's
// package, the permissions as extra "permissions", request code
// CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()). A host or a test plays the user:
// it returns RESULT_OK with loggedIn(accessToken) as data (the callback's onSuccess gets that
// token), RESULT_OK with loginFailed(message) (onError), or RESULT_CANCELED (onCancel). The
// activity passes the result to its CallbackManager, as the app does.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    public static final String LOGIN_ACTION = "com.facebook.login.LOGIN";
    private static final String EXTRA_TOKEN = "access_token", EXTRA_ERROR = "error";
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** The stand-in keeps no session between logins, so there is nothing to drop. */
    public void logOut() {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
                (resultCode, data) -> {
                    String token = data == null ? null : data.getStringExtra(EXTRA_TOKEN);
                    String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
                    if (resultCode == Activity.RESULT_OK && token != null)
                        callback.onSuccess(new LoginResult(new AccessToken(token)));
                    else if (error != null) callback.onError(new FacebookException(error));
                    else callback.onCancel();
                    return true;
                });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent login = new Intent(LOGIN_ACTION).setPackage(activity.getPackageName())
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(login, CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
    }

    /** The result data of a login the user completed, with this access token. */
    public static Intent loggedIn(String accessToken) {
        return new Intent().putExtra(EXTRA_TOKEN, accessToken);
    }

    /** The result data of a login that failed for this reason. */
    public static Intent loginFailed(String message) {
        return new Intent().putExtra(EXTRA_ERROR, message);
    }
}
