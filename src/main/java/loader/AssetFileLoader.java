/*
 * Gathers what loading one asset needs (an executor, a callback, the asset path and a cache file)
 * plus a byte array chosen by API level. openAssetFile opens the asset through its file descriptor
 * and reports a compressed asset to the callback. postResult never calls the callback directly: it
 * queues a kind-0 DispatchTask on the executor, which calls onSuccess with the result and payload.
 */
package loader;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

import loader.c_2;

import ads.content.l2_2;

public final class AssetFileLoader {

    public final Executor executor;
    public final LoadCallback listener;
    public final String assetPath;
    public final File cacheFile;

    public final byte[] sdkKey;

    public byte[] buffer;
    public c_2[] entries;
    public boolean loading = false;

    public AssetFileLoader(AssetManager assets, l.a_2 executor, LoadCallback listener, String assetPath, File cacheFile) {
        this.executor = executor;
        this.listener = listener;
        this.assetPath = assetPath;
        this.cacheFile = cacheFile;
        final int sdkInt = Build.VERSION.SDK_INT;
        // API levels below 24 or above 33 get null; inside the range several levels share one
        // array, e.g. 28, 29 and 30 all map to l2_2.d.
        if (sdkInt < 24 || sdkInt > 33) {
            sdkKey = null;
        } else {
            byte[] keyBytes;
            switch (sdkInt) {
                case Build.VERSION_CODES.N:
                case Build.VERSION_CODES.N_MR1:
                    keyBytes = l2_2.g;
                    break;
                case Build.VERSION_CODES.O:
                    keyBytes = l2_2.f;
                    break;
                case Build.VERSION_CODES.O_MR1:
                    keyBytes = l2_2.e;
                    break;
                case Build.VERSION_CODES.P:
                case Build.VERSION_CODES.Q:
                case Build.VERSION_CODES.R:
                    keyBytes = l2_2.d;
                    break;
                case Build.VERSION_CODES.S:
                case Build.VERSION_CODES.S_V2:
                case Build.VERSION_CODES.TIRAMISU:
                    keyBytes = l2_2.c;
                    break;
                default:
                    keyBytes = null;
                    break;
            }
            sdkKey = keyBytes;
        }
    }

    public final FileInputStream openAssetFile(final AssetManager assets, final String assetPath) throws IOException {
        FileInputStream fileStream = null;
        try {
            // openFd only accepts assets stored uncompressed, and a compressed one throws
            // FileNotFoundException mentioning compression, the one case passed to onFailure; any
            // other such exception is swallowed and null returned.
            AssetFileDescriptor fileDescriptor = assets.openFd(assetPath);
            fileStream = fileDescriptor.createInputStream();
        } catch (FileNotFoundException assetNotFoundException) {
            String exMessage = assetNotFoundException.getMessage();
            if (exMessage != null && exMessage.contains("compressed")) {
                this.listener.onFailure();
            }
        }
        return fileStream;
    }

    public final void postResult(final int result, final Serializable encryptedPayload) {
        this.executor.execute(new DispatchTask(this, result, encryptedPayload, 0));
    }
}
