/*
 * Robolectric test of the start path: with no ad served, launching the splash screen must start
 * Main with a task-clearing intent and show no full-screen ad. Once the splash is torn down, the
 * app's single AppOpenManager must track Main as its current activity.
 */
package com.pelvotor.newapp

import android.app.Application
import android.content.Intent
import com.google.android.gms.ads.MobileAds
import com.pelvotor.newapp.activities.Main
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun setUp() = AppHost.start()

    @Test
    fun launchingSplashWithNoAdServedEndsInMain() {
        val splash = AppHost.launchSplash()

        val next = AppHost.nextStartedActivity()!!
        assertEquals(Main::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(MobileAds.shown.isEmpty())
        val main = AppHost.startMain(next)
        assertTrue(AppHost.screen(main).contains("Zombie Apocalypse Pack"))

        // CLEAR_TASK destroys Splash behind Main: the app-open ads keep Main as their screen.
        splash.pause().stop().destroy()
        // Application has no public getter for its registered lifecycle callbacks, so the test
        // reads that private list by reflection.
        val callbacks = Application::class.java.getDeclaredField("mActivityLifecycleCallbacks").apply { isAccessible = true }
        // single() fails the test unless exactly one AppOpenManager is registered, so registering
        // it twice would fail here too.
        val manager = (callbacks.get(main.application) as List<*>).filterIsInstance<AppOpenManager>().single()
        // assertSame checks identity: the manager must hold this very Main instance.
        assertSame(main, manager.currentActivity)
    }
}
