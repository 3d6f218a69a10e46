/*
 * Static wrapper that builds a WindowInsetsAnimation.Bounds from a lower and an upper Insets
 * value.
 */
package app.ads.callbacks;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

public abstract class InsetsUtils {
    public static WindowInsetsAnimation.Bounds createBounds(Insets insets, Insets insets2) {
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }
}
