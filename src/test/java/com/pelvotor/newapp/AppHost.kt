/*
 * Test harness used by every test. start resets process-wide state, the launch helpers drive
 * Robolectric activity controllers, and idle and waitFor pump the paused main looper. texts,
 * screen and tap read and act on the view tree as a user would, skipping views that are not shown.
 * Tests call start in @Before, because ContentStorage and the MobileAds fields are process-wide.
 */
package com.pelvotor.newapp

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.google.android.gms.ads.MobileAds
import com.pelvotor.newapp.activities.Main
import com.pelvotor.newapp.activities.Splash
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/**
 * The host the app runs in here: the stand-in server up, the app's activities started as Android starts
 * them, and the main looper run until what the app waits for (network replies, downloads) has arrived.
 */
object AppHost {

    /** Brings the stand-in server up and clears what a process keeps between two runs of the app. */
    fun start() {
        StubServer.start()
        ContentStorage.content = null
        ContentStorage.favorites = null
        // Ads do not fill unless a test sets this to true after start.
        MobileAds.setFill(false)
        MobileAds.shown.clear()
        MobileAds.lastRequest = null
    }

    /** Starts the manifest's provider of ProcessLifecycleOwner, as Android does before any activity, then the launcher. */
    fun launchSplash(): ActivityController<Splash> {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "net.sorokinapps.zombies.lifecycle-process")
        val splash = Robolectric.buildActivity(Splash::class.java).setup()
        // Runs the tasks that Splash posted during setup before the controller is returned.
        idle()
        return splash
    }

    fun nextStartedActivity(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Main as the app starts it, with its list of mods arrived. */
    fun startMain(intent: Intent? = null): Main {
        val main = Robolectric.buildActivity(Main::class.java, intent).setup().get()
        // Returns only once the posts reply has built the list fragment, or throws when waitFor
        // times out.
        waitFor { main.contentListFragment != null }
        return main
    }

    /**
     * With a paused looper, posted tasks run only when idle is called.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitFor(condition: () -> Boolean) {
        // Gives up after ten seconds; replies come from other threads and are posted to the main
        // looper, so the loop keeps sleeping and idling.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (condition()) return
            // check throws IllegalStateException with "timed out" once the deadline has passed.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** What a person reads on the screen: the visible texts, and the descriptions of the visible images. */
    fun texts(view: View): List<String> {
        // isShown also checks the ancestors, so a hidden group drops all of its children.
        if (!view.isShown) return emptyList()
        return when (view) {
            is TextView -> listOf(view.text.toString())
            is ImageView -> listOfNotNull(view.contentDescription?.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }

    fun screen(main: Main): List<String> = texts(main.findViewById(android.R.id.content))

    /** Taps the visible view that shows this text. */
    fun tap(main: Main, text: String) {
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = find(main.findViewById(android.R.id.content)) ?: error("no \"$text\" on the screen")
        // Climbs from a plain text, such as a row's title, to the nearest clickable ancestor.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        // Runs what the click posted, such as a fragment transaction, before returning.
        idle()
    }
}
