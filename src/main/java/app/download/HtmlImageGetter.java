/*
 * Supplies images for Html-rendered text in a TextView. Each request gets an empty
 * DelegatingDrawable at once, while a BitmapLoader is started for the URL with this getter and
 * that drawable.
 */
package app.download;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import fd.d0_2;
import fd.u_2;

import p7.f_2;

import vc.l_2;

import ads.content.l2_2;

public final class HtmlImageGetter implements Html.ImageGetter {
    public final TextView textView;
    public final l_2 onLoadDrawable;
    public final u_2 scope;
    public final Resources resources;

    public HtmlImageGetter(TextView textView, l_2 onLoadDrawable, u_2 scope) {
        l2_2.w(onLoadDrawable, "onLoadDrawable");
        this.textView = textView;
        this.onLoadDrawable = onLoadDrawable;
        this.scope = scope;
        // Resources are read once here from the view's context and reused for every placeholder.
        this.resources = textView.getContext().getResources();
    }

    @Override
    public final Drawable getDrawable(String url) {
        l2_2.w(url, "url");
        Resources resources = this.resources;
        l2_2.u(resources, "res");
        DelegatingDrawable drawable = new DelegatingDrawable(resources);
        androidx.work.b0_2.f0(f_2.H(d0_2.b), null, 0, new BitmapLoader(this, drawable, url, null), 3);
        // Returned before loading finishes, so the text is first laid out with the empty
        // placeholder.
        return drawable;
    }
}
