/*
 * With ads filling, launching Splash shows exactly one ad, the app-open unit, and afterwards
 * Splash starts Main.
 */
package com.pelvotor.newapp

import com.google.android.gms.ads.MobileAds
import com.pelvotor.newapp.activities.Main
import net.sorokinapps.zombies.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A process of its own (see pom.xml): the app-open ad is the first thing a new process shows. */
@RunWith(RobolectricTestRunner::class)
class AppOpenAdTest {
    @Before
    fun setUp() = AppHost.start()

    @Test
    fun anAppOpenAdIsShownAndItsDismissalOpensMain() {
        MobileAds.setFill(true)
        AppHost.launchSplash()

        // MobileAds.shown lists the unit ids of the ads shown, in order.
        assertEquals(listOf(RuntimeEnvironment.getApplication().getString(R.string.app_open_id)), MobileAds.shown)
        assertEquals(Main::class.java.name, AppHost.nextStartedActivity()!!.component!!.className)
    }
}
