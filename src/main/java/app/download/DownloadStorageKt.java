/*
 * Writes a download into the shared MediaStore files table and records the last entry it created
 * in private preferences. openDownloadStream inserts a new row, with an explicit Downloads path on
 * the first try and without it on the retry. It then calls replaceSavedUri, which deletes the
 * previously recorded row and stores the new URI, before the stream is opened.
 */
package app.download;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.OutputStream;
import java.util.LinkedHashSet;

import dd.j_2;

import rb.c_2;

import ads.content.l2_2;

public final class DownloadStorageKt {
    private static final String PREFS_FILE = "LOAD_MANAGER_PREFS";
    private static final String KEY_SAVED_URI = "LOAD_MANAGER_PREFS_URI";

    public static final LinkedHashSet savedUris = new LinkedHashSet<>();

    /**
     * Opens an OutputStream to a new MediaStore entry named [fileName] in the Downloads
     * directory. Existing entries with the same MIME type are deleted first. If this fails,
     * it is retried without the explicit file path. Returns null if no entry could be created.
     */
    public static final OutputStream openDownloadStream(Activity activity, String fileName, String mimeType) {
        ContentResolver contentResolver = activity.getContentResolver();
        try {
            try {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                values.put(MediaStore.MediaColumns.DATA, downloadFilePath(activity, fileName));
                // The delete uses only the MIME type as its selection, so every external file row
                // of that type is removed, whatever its name.
                contentResolver.delete(MediaStore.Files.getContentUri("external"),
                        "mime_type = ?",
                        new String[]{mimeType});
                Uri uri = contentResolver.insert(MediaStore.Files.getContentUri("external"), values);
                // A null insert result on this first try does not lead to the retry; control falls
                // through to return null.
                if (uri != null) {
                    replaceSavedUri(activity, uri);
                    return contentResolver.openOutputStream(uri);
                }
            } catch (Exception e) {
                // Reached when building, deleting or inserting with the DATA path throws; the
                // retry leaves out the DATA column.
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                contentResolver.delete(MediaStore.Files.getContentUri("external"),
                        "mime_type = ?",
                        new String[]{mimeType});
                Uri uri = contentResolver.insert(MediaStore.Files.getContentUri("external"), values);
                if (uri != null) {
                    replaceSavedUri(activity, uri);
                    return contentResolver.openOutputStream(uri);
                }
            }
        } catch (Exception ignored) {
        }
        // Also reached when the retry itself throws, because the outer catch swallows that
        // exception.
        return null;
    }

    public static String downloadFilePath(Activity activity, String fileName) {
        File downloads;
        // On API 30 and above the public Downloads directory is used; below that, the app's own
        // external Downloads directory, which getExternalFilesDir can return as null when shared
        // storage is unavailable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        } else {
            downloads = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            l2_2.s(downloads);
        }
        return c_2.g(downloads.getPath(), "/", fileName);
    }

    public static void replaceSavedUri(Activity activity, Uri newUri) {
        SharedPreferences preferences = activity.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String savedUri = preferences.getString(KEY_SAVED_URI, "");
        ContentResolver contentResolver = activity.getContentResolver();
        if (savedUri == null || j_2.y1(savedUri)) {
            // No previously-saved uri to drop.
        } else {
            // Deleting the old row before saving the new URI means the preferences file records at
            // most one entry at a time.
            contentResolver.delete(Uri.parse(savedUri), null, null);
        }
        preferences.edit().putString(KEY_SAVED_URI, newUri.toString()).apply();
    }
}
