/*
 * Shows a full-screen app open ad when the app comes to the foreground and, when a splash screen
 * was in front, then moves on to the main screen. Activity lifecycle callbacks record the visible
 * activity in currentActivity, and process-level ON_START calls showAdIfAvailable. That method
 * either shows a fresh cached ad or starts a load. The load callback shows the first loaded ad, or
 * falls back to an interstitial through the application if that first load fails. After dismissal
 * or a failed show, openNextActivity runs, and a dismissal also reloads.
 */
package com.pelvotor.newapp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.pelvotor.newapp.activities.Main;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import net.sorokinapps.zombies.R;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Static, so it is shared by every manager; it is set only once the ad is actually on screen
     * and cleared on dismissal, which stops a second show while one is visible.
     */
    public static boolean isShowingAd;
    public final ApplicationC application;
    public Activity currentActivity;
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public long loadTime = 0;
    /**
     * One-shot flag: only the first load result shows an ad or triggers the interstitial fallback,
     * and later loads just cache the ad.
     */
    public boolean shouldShowAd = true;
    /**
     * Class name of the activity that was current when an ad was shown or the fallback ran;
     * openNextActivity uses it to decide whether to navigate.
     */
    public String pendingActivityName = "";

    /**
     * Both registrations happen here, so the manager must be built before activities start, or
     * currentActivity stays null.
     */
    public AppOpenManager(ApplicationC application) {
        this.application = application;

        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        // A cached ad that is still fresh makes this a no-op, so repeated foreground events do not
        // pile up requests.
        if (isAdAvailable()) return;

        // currentActivity is dereferenced here and in the failure callback, so loading assumes an
        // activity has already started.
        Log.d("KEK", "fetching ad in " + currentActivity.getClass().toString());
        // Called when app open ad is loaded.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd loadedAd) {
                        Log.d("KEK", "loaded");
                        appOpenAd = loadedAd;
                        // Stamped at load time so isAdAvailable can age the ad out.
                        loadTime = (new Date()).getTime();
                        if(shouldShowAd) {
                            showAdIfAvailable();
                            shouldShowAd = false;
                        }
                    }
                    // Called when app open ad has failed to load.
                    @Override
                    public void onAdFailedToLoad(@androidx.annotation.NonNull LoadAdError loadAdError) {
                        Log.d("KEK", "error: "+loadAdError.toString());
                        if(shouldShowAd) {
                            Log.d("KEK", "inter");
                            // The name is recorded before the fallback so openNextActivity judges
                            // the screen the user was on.
                            pendingActivityName = currentActivity.getClass().toString();
                            application.showInterstitial(currentActivity);
                            shouldShowAd = false;
                            openNextActivity();
                        }
                    }
                };

        // Load an app open ad in portrait orientation
        String adUnitId = application.getApplicationContext().getResources()
                .getString(R.string.app_open_id);
        // Asynchronous: the method returns at once, and loadCallback later receives either the ad
        // or the error.
        AppOpenAd.load(application, adUnitId, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public boolean isAdAvailable() {
        // 14400000 ms is four hours, so an ad loaded at time t counts as available at t plus 3
        // hours but not at t plus 5 hours.
        return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
    }

    public void openNextActivity() {
        Log.d("KEK", "openNextActivity buf "+ pendingActivityName);
        // Only a recorded name containing "Splash" leads to the main screen, and NEW_TASK plus
        // CLEAR_TASK remove the splash from the back stack; for any other screen the user stays
        // where they were.
        if(pendingActivityName.contains("Splash"))
        {
            Log.d("KEK", "openNextActivity startIntent");
            Intent startIntent = new Intent(application, Main.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            application.startActivity(startIntent);
        }

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.d("AppOpenManager", "created: "+activity.toString());

    }

    @Override
    public void onActivityStarted(@androidx.annotation.NonNull Activity activity) {
        Log.d("AppOpenManager", "started: "+activity.toString());
        // Kept current on start and resume so ads and the interstitial attach to the visible
        // activity.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@androidx.annotation.NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@androidx.annotation.NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@androidx.annotation.NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@androidx.annotation.NonNull Activity activity) {
        // Only the current activity's destruction clears this; a screen destroyed behind another,
        // such as Splash after Main has started, leaves the visible one in place.
        if (activity == currentActivity) currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Fires when the whole process moves to the foreground, not on each activity switch.
        showAdIfAvailable();

    }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {

    }

    public final void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd) {
            if (isAdAvailable()) {

                Log.d("KEK", "showAd()" + appOpenAd.toString());
                pendingActivityName = currentActivity.getClass().toString();
                FullScreenContentCallback fscb =
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Set the reference to null so isAdAvailable() returns false.
                                appOpenAd = null;
                                isShowingAd = false;
                                openNextActivity();
                                loadAd();
                                Log.d("KEK", "dismissed");

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@androidx.annotation.NonNull AdError adError) {
                                Log.d("KEK", "failed to show: "+adError.toString());
                                // A failed show falls back to the interstitial; isShowingAd was
                                // never set, so no reset is needed.
                                application.showInterstitial(currentActivity);
                                openNextActivity();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                isShowingAd = true;
                                Log.d("KEK", "showed");
                            }
                        };
                appOpenAd.setFullScreenContentCallback(fscb);
                appOpenAd.show(currentActivity);
                Log.d("KEK", "could be showed");

            } else {
                // With no usable ad, only a load starts; if shouldShowAd is still true, its
                // callback shows the ad when it arrives.
                loadAd();
            }
        }
    }

}
