/*
 * Logs under the tag "KEK" when the ad SDK finishes initialising, naming the package of the
 * ApplicationC it was given.
 */
package com.pelvotor.newapp

import android.util.Log
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * Completion listener of the ad SDK's initialisation that ApplicationC starts in the main process.
 */
class AppInitListener(private val application: ApplicationC) : OnInitializationCompleteListener {
    /**
     * The status passed in is never read; only the package name goes into the log.
     */
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        Log.d("KEK", "ads initialized in ${application.packageName}")
    }
}
