/*
 * Mutable holder for a single Bitmap, which stays null until something assigns it.
 */
package ads.content;

import android.graphics.Bitmap;

public final class BitmapHolder {
	public Bitmap bitmap = null;
}
