// Part of the small working replacement for PRDownloader (com.downloader, not served here):
// called when the download is cancelled (this replacement has no cancel, so never).
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
