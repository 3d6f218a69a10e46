package app.download;

import android.database.Cursor;

import com.yandex.mobile.ads.impl.au;

/**
 * Lets a Cursor be used where an au is expected. close closes the wrapped cursor.
 */
public final class CursorCloseable implements au {

    public final Cursor cursor;

    /**
     * Konstruktor untuk CursorCloseable.
     * @param cursor Objek Cursor yang akan dibungkus.
     */
    public CursorCloseable(Cursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public final void close() {
        cursor.close();
    }
}
