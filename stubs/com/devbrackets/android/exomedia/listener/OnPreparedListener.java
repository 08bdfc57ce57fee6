// Part of the small working replacement for the exomedia VideoView (the served exomedia 5 has
// another API): called on the main thread once the stream given to setVideoURI can play.
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
