// Part of the small working replacement for PRDownloader (com.downloader, not served here):
// called when the download pauses (this replacement has no pause, so never).
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
