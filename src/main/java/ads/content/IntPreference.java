/*
 * Stores one int under a fixed key in SharedPreferences, and load returns defaultValue when the
 * key is absent.
 */
package ads.content;

import android.content.SharedPreferences;

/**
 * An int preference, persisted in a {@link SharedPreferences}.
 */
public final class IntPreference extends androidx.appcompat.app.i0_2 {

  public final int defaultValue;

  public IntPreference(SharedPreferences preferences, String key, int defaultValue) {
    super(preferences, key);
    this.defaultValue = defaultValue;
  }

  /**
   * apply() writes to disk in the background, but a later load sees the new value at once.
   */
  public final void save(int value) {
    ((SharedPreferences) b)
        .edit()
        .putInt((String) c, value)
        .apply();
  }

  public final int load() {
    return ((SharedPreferences) b).getInt((String) c, defaultValue);
  }
}
