// Part of the small working replacement for PRDownloader (com.downloader, not served here):
// called when the download starts.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
