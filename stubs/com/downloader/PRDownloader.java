// Small working replacement for PRDownloader (com.downloader, not served here): downloads a URL
// with OkHttp on a background thread into dirPath/fileName (through a ".part" file that is
// renamed when complete and deleted on failure) and reports start, progress and the outcome on
// the main thread.
package com.downloader;

import com.downloader.request.DownloadRequestBuilder;

public final class PRDownloader {
    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /**
     * Drops what unfinished downloads left behind more than the given days ago. This replacement
     * leaves nothing behind (a failed download deletes its ".part" file), so there is nothing to do.
     */
    public static void cleanUp(int days) {
    }
}
