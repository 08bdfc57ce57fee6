// Plain stand-in for Google sign-in (play-services-auth is not on the class path; a sign-in needs
// Play services and a Google account). GOOGLE_SIGN_IN_API is a real Api that GoogleApiClient
// builds a client for: the client connects at once without Play services and hands out the
// sign-in Intent (action SIGN_IN_ACTION, this app's package, the options' server client id as
// extra "serverClientId"). GoogleSignInApi turns the sign-in's result data back into a result;
// a host or test completes a sign-in by returning GoogleSignInResult.signedIn(...) as that data.
package com.google.android.gms.auth.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Set;

public final class Auth {
    public static final String SIGN_IN_ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private static final Api.ClientKey<SignInClient> KEY = new Api.ClientKey<>();

    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API",
            new Api.AbstractClientBuilder<SignInClient, GoogleSignInOptions>() {
                @Override
                public SignInClient buildClient(Context context, Looper looper, ClientSettings settings, GoogleSignInOptions options,
                                                GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failed) {
                    return new SignInClient(context, looper, options, callbacks);
                }
            }, KEY);

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi() {
        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            return client.getClient(KEY).getSignInIntent();
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            return GoogleSignInResult.fromResultData(data);
        }

        // Does nothing in this stub and gives back nothing, unlike play-services-auth, where
        // signOut clears the app's signed-in Google account and returns a PendingResult of its
        // Status.
        @Override
        public void signOut(GoogleApiClient client) {
        }

        // Also empty here; in play-services-auth, revokeAccess signs the user out, removes the
        // access they granted the app and returns a PendingResult of its Status.
        @Override
        public void revokeAccess(GoogleApiClient client) {
        }
    };

    private Auth() {
    }

    /** The sign-in client: needs no Play services, connects at once, makes the sign-in Intent. */
    private static final class SignInClient implements Api.Client {
        private final Context context;
        private final Handler handler;
        private final GoogleSignInOptions options;
        private final GoogleApiClient.ConnectionCallbacks connection;
        private boolean connected;

        SignInClient(Context context, Looper looper, GoogleSignInOptions options, GoogleApiClient.ConnectionCallbacks connection) {
            this.context = context;
            this.handler = new Handler(looper);
            this.options = options;
            this.connection = connection;
        }

        @Override
        public Intent getSignInIntent() {
            return new Intent(SIGN_IN_ACTION).setPackage(context.getPackageName())
                    .putExtra("serverClientId", options == null ? null : options.getServerClientId());
        }

        /**
         * Posts the binding success and onConnected straight to the looper, without the bind to a
         * Google Play services process that a real client waits on.
         */
        @Override
        public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            connected = true;
            handler.post(() -> {
                callbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
                connection.onConnected(null);
            });
        }

        @Override public void disconnect() { connected = false; }
        @Override public boolean isConnected() { return connected; }
        @Override public boolean isConnecting() { return false; }
        @Override public void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes) { }
        @Override public boolean requiresSignIn() { return false; }
        @Override public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) { callbacks.onSignOutComplete(); }
        @Override public boolean requiresAccount() { return false; }
        @Override public boolean requiresGooglePlayServices() { return false; }
        @Override public boolean providesSignIn() { return false; }
        @Override public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { }
        @Override public IBinder getServiceBrokerBinder() { return null; }
        @Override public Feature[] getRequiredFeatures() { return new Feature[0]; }
        @Override public String getEndpointPackageName() { return context.getPackageName(); }
        @Override public int getMinApkVersion() { return 0; }
        @Override public Feature[] getAvailableFeatures() { return new Feature[0]; }
    }
}
