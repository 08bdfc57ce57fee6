// Plain stand-in for Facebook login (the Facebook SDK and its login service can't be had here):
// the activity hands its results to the CallbackManager, which passes a login result on to the
// callback that LoginManager registered.
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
