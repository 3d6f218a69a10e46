/*
 * Tests Main's ads. Interstitials start from the second navigation and reload after each
 * dismissal. An UNKNOWN consent opens the form, and a non-personalised choice adds npa "1" to the
 * ad request. A kept PERSONALIZED status shows no form and adds no AdMob extras.
 */
package com.pelvotor.newapp

import android.app.AlertDialog
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.MobileAds
import net.sorokinapps.zombies.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainAdsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppHost.start()

    @Test
    fun theSecondNavigationShowsAnInterstitialAndItsDismissalLoadsTheNext() {
        // A known status goes straight to applyConsent, so no form opens.
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED)
        MobileAds.setFill(true)
        val main = AppHost.startMain()
        // The first interstitial loads in the background after Main starts.
        AppHost.waitFor { main.interstitialAd != null }
        assertTrue("the list is the first navigation", MobileAds.shown.isEmpty())

        AppHost.tap(main, "Zombie Apocalypse Pack")

        assertEquals(listOf(app.getString(R.string.interstitial_id)), MobileAds.shown)
        // Dismissing the interstitial leaves a freshly loaded one on Main.
        assertNotNull("reloaded after dismissal", main.interstitialAd)
    }

    @Test
    fun anUnknownConsentIsAskedAndANonPersonalisedChoiceRequestsNpa() {
        val main = AppHost.startMain()
        val form = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(2, form.listView.adapter.count)
        assertEquals("Non-personalised ads", form.listView.adapter.getItem(1))

        // Picks the second choice, the non-personalised one, as a user's tap would.
        form.listView.performItemClick(form.listView, 1, 1)
        AppHost.idle()

        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(main).consentStatus)
        // npa is read from the AdMob network extras of the last ad request.
        assertEquals("1", MobileAds.lastRequest.getNetworkExtrasBundle(AdMobAdapter::class.java).getString("npa"))
    }

    @Test
    fun aKeptPersonalisedConsentAsksNothingAndRequestsPersonalisedAds() {
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED)
        val main = AppHost.startMain()

        assertNull(main.consentForm)
        // A personalised request carries no AdMob extras bundle at all.
        assertNull(MobileAds.lastRequest.getNetworkExtrasBundle(AdMobAdapter::class.java))
    }
}
