// Plain stand-in for the YouTube Android Player API (its player service can't be had here): the
// outcome of initializing a player. The stand-in player always initializes, so SUCCESS is its
// only outcome; the error members are there for the app's failure branch.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SUCCESS;

    public boolean isUserRecoverableError() {
        return false;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage(name()).setPositiveButton(android.R.string.ok, null).create();
    }
}
