// Plain stand-in for Google sign-in (play-services-auth is not on the class path): the calls the
// app makes on Auth.GoogleSignInApi. The stand-in keeps no signed-in session, so signing out and
// revoking have nothing to drop.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public interface GoogleSignInApi {
    Intent getSignInIntent(GoogleApiClient client);

    GoogleSignInResult getSignInResultFromIntent(Intent data);

    void signOut(GoogleApiClient client);

    void revokeAccess(GoogleApiClient client);
}
