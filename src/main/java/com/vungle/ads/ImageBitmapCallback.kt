/*
 * One-argument callback that posts each delivered Bitmap to the UI thread to set on the captured
 * ImageView, and does nothing when that view is null.
 */
package com.vungle.ads

import android.graphics.Bitmap
import android.widget.ImageView

import com.vungle.ads.internal.util.ThreadUtil

import kotlin.jvm.internal.Lambda

internal class ImageBitmapCallback(private val imageView: ImageView?) : Lambda<Unit>(1), (Bitmap) -> Unit {
    override fun invoke(it: Bitmap) {
        val view = imageView
        if (view != null) {
            ThreadUtil.runOnUiThread { view.setImageBitmap(it) }
        }
    }
}
