/*
 * Static helpers around two framework calls. One reads a float resource by id. The other records a
 * CoordinatorLayout's styleable attribute data, using the coordinatorLayoutStyle theme attribute
 * and no default style resource.
 */
package app.ads.callbacks;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import net.sorokinapps.zombies.R;

public abstract class LayoutStyleUtils {
    public static float getResourceFloat(int i, Resources resources) {
        return resources.getFloat(i);
    }

    public static void saveStyleableAttributes(CoordinatorLayout layout, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray) {
        layout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, R.attr.coordinatorLayoutStyle, 0);
    }
}
