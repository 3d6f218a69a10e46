// Replacement for PRDownloader (com.downloader, not served here).
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
