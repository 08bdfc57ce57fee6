package com.gardanor.alharamain.data.events;

/**
 * Posted by the Quran download service when the download fails; no fields.
 */
public class QuranDownloadFailed {

    public QuranDownloadFailed() {}
}
