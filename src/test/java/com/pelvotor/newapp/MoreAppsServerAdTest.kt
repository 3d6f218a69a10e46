/*
 * Robolectric tests of the main screen. The more-apps bar must list the apps it is given and open
 * a store page when one is tapped. The ad container must show the server's ad for a US locale and
 * open that ad's link on a tap, and it must stay empty for a German locale. Each test begins with
 * AppHost.start() and waits for asynchronous loading before it asserts anything. The default
 * locale is put back after every test.
 */
package com.pelvotor.newapp

import android.content.Intent
import android.net.Uri
import android.widget.FrameLayout
import android.widget.ImageView
import net.sorokinapps.zombies.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MoreAppsServerAdTest {
    /**
     * JUnit builds a new test instance for each test, so this holds the locale that was default
     * before that test's setDefault call, and tearDown restores it.
     */
    private val locale = Locale.getDefault()

    @Before
    fun setUp() = AppHost.start()

    @After
    fun tearDown() = Locale.setDefault(locale)

    @Test
    fun theMoreAppsBarListsTheServedAppsAndATapOpensTheStorePage() {
        val main = AppHost.startMain()
        // The list fills asynchronously, so the test waits for listApps to have entries before
        // tapping; otherwise the screen check below would race that loading.
        AppHost.waitFor { main.listApps!!.isNotEmpty() }
        AppHost.tap(main, "More apps")

        assertTrue(AppHost.screen(main).containsAll(listOf("Zombie Maps", "Zombie Skins")))
        AppHost.tap(main, "Zombie Skins")
        // Robolectric records the intent the tap started instead of launching it, and
        // nextStartedActivity takes that intent from the record.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("market://details?id=net.sorokinapps.skins"), intent.data)
    }

    @Test
    fun theServersAdForThisAppAndCountryShowsAndATapOpensItsLink() {
        Locale.setDefault(Locale.US)
        val main = AppHost.startMain()
        val container = main.findViewById<FrameLayout>(R.id.ad_view_container)
        // Ready means exactly one child, an ImageView whose drawable is set, so the assertions
        // below do not run before the ad image has arrived.
        AppHost.waitFor { container.childCount == 1 && (container.getChildAt(0) as ImageView).drawable != null }

        assertEquals("Zombie Maps: new maps every week", container.getChildAt(0).contentDescription)
        container.getChildAt(0).performClick()
        assertEquals(Uri.parse("market://details?id=net.sorokinapps.maps"), shadowOf(main).nextStartedActivity.data)
    }

    @Test
    fun withNoAdForTheCountryTheContainerStaysEmpty() {
        Locale.setDefault(Locale.GERMANY)
        val main = AppHost.startMain()
        // No event signals that nothing will arrive. The test therefore allows about 500 ms of
        // loading (25 times 20 ms, calling AppHost.idle after each) before it checks that the
        // container is still empty.
        repeat(25) { Thread.sleep(20); AppHost.idle() }

        assertEquals(0, main.findViewById<FrameLayout>(R.id.ad_view_container).childCount)
    }
}
