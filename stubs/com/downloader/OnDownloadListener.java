// Part of the small working replacement for PRDownloader (com.downloader, not served here): the
// outcome of a download, on the main thread: the file is complete at dirPath/fileName, or an Error.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
