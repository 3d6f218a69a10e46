/*
 * Adapts banner load events to one boolean callback: a failed load reports false and a successful
 * load reports true, each after the base AdListener handling has run.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import callbacks.CallbackWrapper;
import functions.ShowCallback;

public final class BannerAdListener extends AdListener {

    /**
     * Holds the wrapper given to the constructor, which must also be a ShowCallback for this
     * assignment to compile.
     */
    public final ShowCallback callback;

    /**
     * Konstruktor untuk BannerAdListener.
     * @param callback Fungsi balasan yang dieksekusi berdasarkan status pemuatan iklan (berhasil/gagal).
     */
    public BannerAdListener(CallbackWrapper callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError p0) {
        super.onAdFailedToLoad(p0);
        callback.invoke(false);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        callback.invoke(true);
    }
}
