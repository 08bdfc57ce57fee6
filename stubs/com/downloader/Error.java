// Part of the small working replacement for PRDownloader (com.downloader, not served here): why a
// download failed (the server's status line, or the connection or file error's message).
package com.downloader;

public class Error {
    private final String serverErrorMessage;

    public Error(String serverErrorMessage) {
        this.serverErrorMessage = serverErrorMessage;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }
}
