// Stand-in for AdMob's MobileAds (play-services-ads is not served here): an ad service is not rebuilt.
// Loads answer "no fill" unless a test turns fill on; a filled ad's show reports shown, then dismissed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class MobileAds {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static boolean fill;
    /** The last request an ad was loaded with, and the ad units shown, in order. */
    public static AdRequest lastRequest;
    public static final List<String> shown = new ArrayList<>();

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        main.post(() -> listener.onInitializationComplete(new InitializationStatus() {}));
    }

    /** Only a test's own call turns fill on. */
    public static void setFill(boolean on) {
        fill = on;
    }

    /** Stand-in only: how the ad classes load and show. */
    public static <T> void load(String adUnitId, AdRequest request, T ad, AdLoadCallback<T> callback) {
        lastRequest = request;
        boolean filled = fill;
        main.post(() -> {
            if (filled) callback.onAdLoaded(ad);
            else callback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "stand-in"));
        });
    }

    public static void show(String adUnitId, FullScreenContentCallback callback) {
        Log.i("AdMob stand-in", "showing ad " + adUnitId);
        shown.add(adUnitId);
        if (callback == null) return;
        callback.onAdShowedFullScreenContent();
        // Dismissal follows right after showing with no user action, whereas AdMob waits for the
        // user to close the ad.
        main.post(callback::onAdDismissedFullScreenContent);
    }
}
