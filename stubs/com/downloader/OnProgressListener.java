// Part of the small working replacement for PRDownloader (com.downloader, not served here):
// called with the bytes so far, on the main thread.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
