// Replacement for PRDownloader (com.downloader, not served here): one download, streamed to
// dirPath/fileName; progress and the end are posted to the main thread.
package com.downloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    private static final AtomicInteger ids = new AtomicInteger();
    private final DownloadRequestBuilder request;
    private OnProgressListener onProgressListener;

    DownloadRequest(DownloadRequestBuilder request) {
        this.request = request;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        PRDownloader.executor.execute(() -> {
            Error error = download();
            PRDownloader.main.post(() -> {
                if (error == null) listener.onDownloadComplete();
                else listener.onError(error);
            });
        });
        // Ids here count up with each call, so the same url, folder and file get a new id every
        // time; PRDownloader derives the id from those three.
        return ids.incrementAndGet();
    }

    private Error download() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            int code = connection.getResponseCode();
            if (code / 100 != 2) return new Error(code);
            long total = connection.getContentLengthLong();
            File dir = new File(request.dirPath);
            dir.mkdirs();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(dir, request.fileName))) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    Progress progress = new Progress(done, total);
                    if (onProgressListener != null) PRDownloader.main.post(() -> onProgressListener.onProgress(progress));
                }
            }
            return null;
        } catch (IOException e) {
            return new Error(0);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
