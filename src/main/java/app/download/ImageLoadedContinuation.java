/*
 * Runs after an image for HtmlImageGetter is ready. It sets the TextView's text to its current
 * text again and then passes the drawable to the getter's onLoadDrawable function. i makes a fresh
 * copy bound to a new completion, and invoke builds that copy, runs its body l with x_2.a and
 * returns x_2.a.
 */
package app.download;

import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import fd.u_2;

import jc.x_2;

import nc.d_2;

import oc.a_2;

import p7.f_2;

import coroutine.g_2;

import vc.p_2;

public final class ImageLoadedContinuation extends g_2 implements p_2 {
    public final HtmlImageGetter holder;
    public final BitmapDrawable drawable;

    public ImageLoadedContinuation(HtmlImageGetter holder, BitmapDrawable drawable, d_2 completion) {
        super(2, completion);
        this.holder = holder;
        this.drawable = drawable;
    }

    @Override
    public final d_2 i(Object value, d_2 completion) {
        // Each call yields a new instance carrying the same getter and drawable, so no state is
        // shared between runs.
        return new ImageLoadedContinuation(holder, drawable, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ImageLoadedContinuation continuation = (ImageLoadedContinuation) i((u_2) value, (d_2) completion);
        x_2 unit = x_2.a;
        continuation.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        f_2.q0(result);
        HtmlImageGetter holder = this.holder;
        TextView textView = holder.textView;
        // Setting the same text again makes the view render it anew.
        textView.setText(textView.getText());
        // The callback runs only after the text has been set again.
        holder.onLoadDrawable.invoke(drawable);

        return x_2.a;
    }
}
