// Replacement for PRDownloader (com.downloader, not served here): a failed download; the response code
// is the server's, or 0 when no answer came.
package com.downloader;

public class Error {
    private final int responseCode;

    public Error(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
