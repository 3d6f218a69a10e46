package com.pelvotor.newapp

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.os.Process
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import net.sorokinapps.zombies.R

/**
 * Application subclass that holds one shared interstitial for the whole process. Ads are set up
 * only in the main process.
 */
class ApplicationC: Application() {
    var mInterstitialAd: InterstitialAd? = null
    /**
     * True while a loaded interstitial is held. It is cleared once that ad is shown, fails to show,
     * or a load fails.
     */
    val isInterstitialAvailable: Boolean get() {
        Log.d("KEK", "MyApps isInterAvailable ${mInterstitialAd!=null}")
        return (mInterstitialAd!=null)
    }
    /**
     * Returns early while an ad is held, so a ready ad is never replaced by a new load.
     */
    fun loadInterstitial() {
        if (isInterstitialAvailable) {
            return
        }
            InterstitialAd.load(this, resources.getString(R.string.interstitial_id), AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    mInterstitialAd = ad
                }

            })
    }

    /**
     * When no ad is ready, this call shows nothing and only starts a load for a later call.
     */
    fun showInterstitial(activity: Activity) {
        // Show the ad if it's ready, otherwise load one.
        if (isInterstitialAvailable) {
            mInterstitialAd?.let {
                it.fullScreenContentCallback = object : FullScreenContentCallback() {
                    // A failed ad is dropped, so the next call loads a fresh one.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        mInterstitialAd = null
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Drop the reference so the same ad is not shown a second time.
                        mInterstitialAd = null
                    }

                    // Loads the next ad once the user closes this one.
                    override fun onAdDismissedFullScreenContent() {
                        loadInterstitial()
                    }
                }
                it.show(activity)
            }
        } else {
            loadInterstitial()
        }
    }

    override fun onCreate() {
        super.onCreate()

        val config = YandexMetricaConfig.newConfigBuilder(applicationContext.getString(R.string.app_metrica_api)).build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)

        // The main process is named after the package, so it is found by matching this pid's
        // process name against the package name.
        val mainProcessName = getPackageName()
        val pid = Process.myPid()
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        var currentProcessName: String? = null
        // If no entry matches the pid, currentProcessName stays null and the setup below is skipped.
        val iterator = manager.runningAppProcesses.iterator()
            while(iterator.hasNext()) {
                val processInfo = iterator.next()
                if (processInfo.pid == pid) currentProcessName = processInfo.processName
            }
        // Only the main process initializes ads.
        if (mainProcessName == currentProcessName) {
            MobileAds.initialize(this, AppInitListener(this))
            loadInterstitial()
            AppOpenManager(this)
        }
    }
}
