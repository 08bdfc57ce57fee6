/*
 * Wraps the Facebook SDK: one method logs a Base64 SHA-1 hash of each app signing certificate, and
 * the other runs a fresh login asking for public_profile and relays the outcome through
 * FacebookLoginCallback. For the registered callback to fire, the caller must forward its activity
 * results to the same CallbackManager it passes in.
 */
package com.gardanor.alharamain.utils.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;

public class FacebookUtils {

    public static void printHashKey(Context pContext) {
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // One digest per signature, since a package can carry several signing
                // certificates; the SHA algorithm name selects SHA-1.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Flag 0 is Base64.DEFAULT, which wraps the output and ends it with a line break.
                String hashKey = new String(Base64.encode(md.digest(), 0));
                Log.e("Hash key", hashKey);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package or a missing SHA algorithm is only logged, and nothing is printed
            // for the hash.
            Log.d("Could", e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            Log.d("Couldn't", e.getMessage());
        }
    }

    public static void facebookLogin(Activity activity, CallbackManager callbackManager, FacebookLoginCallback callback) {
        LoginManager loginManager = LoginManager.getInstance();
        // Logs out first so any earlier session is cleared and the login flow runs again.
        loginManager.logOut();
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Only the access token string reaches the caller.
                callback.success(loginResult.getAccessToken().getToken());
            }

            @Override
            public void onCancel() {
                callback.cancel();
            }

            @Override
            public void onError(FacebookException e) {
                callback.fail(e.getMessage());
            }
        });
        loginManager.logInWithReadPermissions(activity, Collections.singletonList("public_profile"));
    }

    /**
     * The caller gets the token on success, no data on cancel, and the exception message on
     * failure.
     */
    public interface FacebookLoginCallback {
        void success(String token);

        void cancel();

        void fail(String message);
    }
}
