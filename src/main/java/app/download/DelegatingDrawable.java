/*
 * Bitmap-less drawable that forwards drawing to a replaceable delegate, so it can be handed out
 * before its real image exists.
 */
package app.download;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import ads.content.l2_2;

public final class DelegatingDrawable extends BitmapDrawable {
    public Drawable delegate;

    public DelegatingDrawable(Resources resources) {
        super(resources, (Bitmap) null);
    }

    @Override
    public final void draw(Canvas canvas) {
        l2_2.w(canvas, "canvas");
        Drawable delegate = this.delegate;
        // Until delegate is set, draw paints nothing.
        if (delegate != null) {
            delegate.draw(canvas);
        }
    }
}
