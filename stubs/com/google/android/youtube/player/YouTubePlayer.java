// Plain stand-in for the YouTube Android Player API (its player service can't be had here): the
// player handed to onInitializationSuccess; it takes the id of the video to load.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    void loadVideo(String videoId);

    /** What gave the player: here always the YouTubePlayerView. */
    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
