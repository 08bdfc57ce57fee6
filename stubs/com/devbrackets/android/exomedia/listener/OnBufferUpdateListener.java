// Part of the small working replacement for the exomedia VideoView (the served exomedia 5 has
// another API): how much of the stream is buffered, in percent, on the main thread.
package com.devbrackets.android.exomedia.listener;

public interface OnBufferUpdateListener {
    void onBufferingUpdate(int percent);
}
