/*
 * Reads and writes one SharedPreferences entry: the inherited field b is used as the preferences
 * and c as the key, both set by the second constructor.
 */
package ads.content;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.ParcelFileDescriptor;

import androidx.appcompat.app.i0_2;

import java.io.InputStream;

public final class PreferenceStore extends i0_2
{
    public PreferenceStore(final Context context, final int type) {
        // type 1 selects InputStream.class; any other value selects ParcelFileDescriptor.class.
        super(context, (type != 1) ? ParcelFileDescriptor.class : InputStream.class);
    }

    public PreferenceStore(final SharedPreferences preferences, final String key) {
        super(preferences, key);
    }

    public long loadLong() {
        // Returns 0 when the key is absent.
        return ((SharedPreferences)this.b).getLong((String)this.c, 0L);
    }

    public String loadString() {
        // Returns null when the key is absent.
        return ((SharedPreferences)this.b).getString((String)this.c, (String)null);
    }

    public void storeString(final String s) {
        final SharedPreferences.Editor edit = ((SharedPreferences)this.b).edit();
        edit.putString((String)this.c, s);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        edit.apply();
    }
}
