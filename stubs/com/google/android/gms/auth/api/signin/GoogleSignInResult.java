// Plain stand-in for Google sign-in (play-services-auth is not on the class path): the outcome of
// a sign-in, read from the result data of the sign-in Intent. A host or a test plays the user
// signing in by returning signedIn(signInIntent, email) as RESULT_OK data: the account then has
// that email and an ID token (an unsigned JWT: iss accounts.google.com, aud the server client id
// the app asked for, sub, email, iat, exp). Data without an account (or none) is a cancelled
// sign-in. The account is the served GoogleSignInAccount, made from its JSON form.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class GoogleSignInResult implements Result {
    private static final String EXTRA_ACCOUNT = "googleSignInAccount";
    private final GoogleSignInAccount account;
    private final Status status;

    public GoogleSignInResult(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return status.isSuccess();
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }

    /** The result data of a sign-in completed by the user with this email. */
    public static Intent signedIn(Intent signInIntent, String email) {
        try {
            long now = System.currentTimeMillis() / 1000;
            String id = Long.toString(UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).getMostSignificantBits() & Long.MAX_VALUE);
            JSONObject claims = new JSONObject().put("iss", "https://accounts.google.com")
                    .put("aud", signInIntent.getStringExtra("serverClientId")).put("sub", id)
                    .put("email", email).put("iat", now).put("exp", now + 3600);
            String idToken = base64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + base64(claims.toString()) + ".";
            JSONObject account = new JSONObject().put("id", id).put("tokenId", idToken).put("email", email)
                    .put("displayName", email.split("@")[0]).put("expirationTime", String.valueOf(now + 3600))
                    .put("obfuscatedIdentifier", id).put("grantedScopes", new JSONArray().put("email").put("profile"));
            return new Intent().putExtra(EXTRA_ACCOUNT, account.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The result that sign-in result data stands for (what getSignInResultFromIntent returns). */
    public static GoogleSignInResult fromResultData(Intent data) {
        String json = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT);
        try {
            // zaa(String) is the served GoogleSignInAccount's only public factory: it reads the JSON
            // form written by signedIn (the keys the served class reads)
            if (json != null) return new GoogleSignInResult(GoogleSignInAccount.zaa(json), Status.RESULT_SUCCESS);
        } catch (JSONException e) {
            return new GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR);
        }
        return new GoogleSignInResult(null, Status.RESULT_CANCELED);
    }

    private static String base64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
