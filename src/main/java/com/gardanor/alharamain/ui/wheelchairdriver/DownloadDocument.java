package com.gardanor.alharamain.ui.wheelchairdriver;

import java.io.File;

/**
 * A permit comment's file fetched from the server. The status screen enqueues the download with
 * the platform DownloadManager and listens here for the finished file, which it opens (PDF through
 * the FileProvider, anything else as an image).
 */
public class DownloadDocument {

    public interface DownloadDocumentListner {
        void onFileDownloaded(File file);
    }
}
