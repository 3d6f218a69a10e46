// Replacement for PRDownloader (com.downloader, not served here): downloads over HTTP into the given
// folder on a background thread and reports progress and the end on the main thread.
package com.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PRDownloader {
    static final Handler main = new Handler(Looper.getMainLooper());
    static final ExecutorService executor = Executors.newFixedThreadPool(2);

    /**
     * Does nothing here; PRDownloader sets up its defaults from the context.
     */
    public static void initialize(Context context) {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
