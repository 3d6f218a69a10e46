/*
 * Turns the consent SDK's answer into one call of Main.applyConsent, passing true only for
 * PERSONALIZED. That call comes at once for a known status, after the form closes for UNKNOWN, or
 * from the stored status when the update fails. ConsentInitListener only logs the ads
 * initialisation that follows.
 */
package com.pelvotor.newapp.activities

import android.util.Log
import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentFormListener
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import net.sorokinapps.zombies.R
import java.net.URL

/**
 * A known choice is applied as it is; an unknown one is asked for through the consent form, whose
 * choice is applied when it closes. A failed update applies the choice kept from before.
 */
class ConsentUpdateListener(private val main: Main, private val consentInformation: ConsentInformation) :
    ConsentInfoUpdateListener {
    override fun onConsentInfoUpdated(consentStatus: ConsentStatus) {
        if (consentStatus != ConsentStatus.UNKNOWN) {
            main.applyConsent(consentStatus == ConsentStatus.PERSONALIZED)
            return
        }
        // The form is stored on Main so that the loaded callback can reach it and show it; both
        // the personalised and the non-personalised choice are offered.
        main.consentForm = ConsentForm.Builder(main, URL(main.getString(R.string.privacy_url)))
            .withListener(object : ConsentFormListener() {
                override fun onConsentFormLoaded() {
                    main.consentForm?.show()
                }

                // Every status other than PERSONALIZED applies as false, and userPrefersAdFree is
                // not read.
                override fun onConsentFormClosed(consentStatus: ConsentStatus, userPrefersAdFree: Boolean) {
                    main.applyConsent(consentStatus == ConsentStatus.PERSONALIZED)
                }
            })
            .withPersonalizedAdsOption()
            .withNonPersonalizedAdsOption()
            .build()
        // load runs only after the field is set, so onConsentFormLoaded finds the form.
        main.consentForm!!.load()
    }

    override fun onFailedToUpdateConsentInfo(reason: String) {
        Log.d("KEK", "consent update failed: $reason")
        // Falls back to the status the SDK kept from earlier; a kept UNKNOWN also gives false.
        main.applyConsent(consentInformation.consentStatus == ConsentStatus.PERSONALIZED)
    }
}

object ConsentInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        Log.d("KEK", "ads initialized after consent")
    }
}
