/*
 * Prints the texts of each screen: Splash, then the activity Splash starts, run as Main once an ad
 * view is in its container, then the title and choices of the latest dialog if it is an
 * AlertDialog.
 */
package com.pelvotor.newapp

import android.app.AlertDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The README's start command, not a test: the stand-in server up, the app launched from its launcher
 * activity in the Application its manifest names, and what each screen shows printed.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun launch() {
        AppHost.start()
        val splash = AppHost.launchSplash()
        println("== Splash ==")
        println(AppHost.texts(splash.get().findViewById(android.R.id.content)).joinToString("\n"))
        // Fails when Splash has started no activity.
        val next = AppHost.nextStartedActivity() ?: error("Splash opened nothing")
        println("== ${next.component!!.className.substringAfterLast('.')} ==")
        val main = AppHost.startMain(next)
        // Waits until some ad view has been added to the container before printing Main.
        AppHost.waitFor { main.findViewById<android.view.ViewGroup>(net.sorokinapps.zombies.R.id.ad_view_container).childCount > 0 }
        println(AppHost.screen(main).joinToString("\n"))
        // When there is no such dialog, the run ends after Main.
        val dialog = ShadowDialog.getLatestDialog() as? AlertDialog ?: return
        println("== Dialog: ${shadowOf(dialog).title} ==")
        for (i in 0 until dialog.listView.adapter.count) println("- ${dialog.listView.adapter.getItem(i)}")
    }
}
