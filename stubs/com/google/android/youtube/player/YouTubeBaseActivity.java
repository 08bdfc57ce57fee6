// Plain stand-in for the YouTube Android Player API (its player service can't be had here): the
// activity a YouTubePlayerView lives in; nothing more is needed by the stand-in player.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
