/*
 * Loads one interstitial ad and shows it on request. initialize starts the SDK and a load, and
 * isLoading blocks a second load until InterstitialLoadCallback clears it and stores the ad or
 * null in interstitialAd. show attaches the caller's wrapped callbacks to the stored ad and shows
 * it on the main thread, directly or through a coroutine step. With no stored ad, show reports
 * false at once.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.work.b0_2;

import com.google.ads.mediation.d_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.overlay.OverlayFunction;
import app.ads.overlay.OverlayShowCallback;

import callbacks.CallbackWrapper;
import com.bumptech.glide.c_2;
import coroutines.DispatcherProvider;
import adcontracts.AdHandler;
import adcontracts.AppAdLifecycle;
import maindispatch.MainDispatcherHolder;
import scheduling.CoroutineDispatcher;
import runtime.ResultKt;
import functions.CloseCallback;
import functions.ShowCallback;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class InterstitialAdManager implements AdHandler, AppAdLifecycle {

    public final String adUnitId;
    /**
     * True from the start of initialize until the load callback reports success or failure.
     */
    public boolean isLoading;
    /**
     * Null until a load succeeds, and reset to null when a load fails.
     */
    public InterstitialAd interstitialAd;

    /**
     * Konstruktor untuk InterstitialAdManager.
     * @param adUnitId ID unit iklan interstitial Anda dari AdMob.
     */
    public InterstitialAdManager(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Menginisialisasi SDK dan memuat iklan interstitial.
     * @param application Instance dari aplikasi.
     */
    @Override
    public void initialize(android.app.Application application) {
        // Hindari pemanggilan ganda jika iklan sedang dimuat
        if (isLoading) return;
        // Set before the asynchronous load starts, so a repeated call during the load returns at
        // the guard above, while a call after the load has finished starts a fresh load.
        isLoading = true;

        // Inisialisasi Google Mobile Ads SDK
        MobileAds.initialize(application);

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(this);
        // The result arrives later through the callback, which writes both fields back onto this
        // manager.
        InterstitialAd.load(application, adUnitId, adRequest, loadCallback);
    }

    /**
     * Menampilkan iklan interstitial.
     * @param activity Activity saat ini untuk tampilkan iklan.
     * @param onShowed Callback yang menerima status apakah iklan ditampilkan.
     * @param onClosed Callback untuk penutupan iklan.
     */
    @Override
    public void show(Activity activity, ShowCallback onShowed, CloseCallback onClosed) {
        InterstitialShowAction showAction = new InterstitialShowAction(this);
        android.app.Application application = activity.getApplication();
        OverlayFunction overlayAction = new OverlayFunction(0, null, new OverlayFunction(3, showAction, application));
        OverlayShowCallback overlayShowCallback = new OverlayShowCallback(overlayAction, onShowed);
        AtomicBoolean isShowHandled = new AtomicBoolean(false);
        CallbackWrapper safeShowCallback = new CallbackWrapper(7, isShowHandled, overlayShowCallback);
        AtomicBoolean isCompleted = new AtomicBoolean(false);
        OverlayFunction overlayClosed = new OverlayFunction(2, isCompleted, onClosed);
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            // The callback is attached before any of the three show paths below, so it is in place
            // whichever thread ends up showing the ad.
            interstitialAd.setFullScreenContentCallback(new d_2(safeShowCallback, overlayClosed));
            LifecycleOwner lifecycleOwner = activity instanceof LifecycleOwner ? (LifecycleOwner) activity : null;
            // Already on the main thread, so the ad is shown synchronously, with the field read
            // again just before the call.
            if (Objects.equals(Looper.myLooper(), Looper.getMainLooper())) {
                InterstitialAd interstitialAd2 = this.interstitialAd;
                if (interstitialAd2 != null) {
                    interstitialAd2.show(activity);
                }
            } else if (lifecycleOwner != null) {
                // Off the main thread with a LifecycleOwner activity, the
                // ShowInterstitialLifecycle step is handed the activity's lifecycle scope together
                // with the main dispatcher.
                LifecycleCoroutineScopeImpl lifecycleScope = c_2.r(lifecycleOwner);
                CoroutineDispatcher defaultDispatcher = DispatcherProvider.Default;
                b0_2.f0(lifecycleScope, MainDispatcherHolder.Main, 0, new ShowInterstitialLifecycle(null, this, activity), 2);
            } else {
                // Off the main thread without a lifecycle owner, ShowInterstitialGlobal gets a
                // scope built from the main dispatcher instead of a lifecycle scope.
                CoroutineDispatcher defaultDispatcher = DispatcherProvider.Default;
                b0_2.f0(ResultKt.coroutineScope(MainDispatcherHolder.Main), null, 0, new ShowInterstitialGlobal(null, this, activity), 3);
            }
        } else {
            // No ad is stored, so the show outcome is reported as false right away, and the close
            // callback is not used on this path.
            safeShowCallback.invoke(false);
        }
    }
}
