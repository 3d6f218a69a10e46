/*
 * Tests the mod list against StubServer's posts: their order, the parsed fields and the spinner,
 * posts that arrive while paused, recreation with kept mods and on a detail, and back navigation.
 * Several tests drive Robolectric controllers directly instead of AppHost.startMain, so that they
 * choose each lifecycle step themselves.
 */
package com.pelvotor.newapp

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pelvotor.newapp.activities.Main
import com.pelvotor.newapp.fragments.ContentDetailFragment
import com.pelvotor.newapp.interfaces.ContentM
import net.sorokinapps.zombies.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModListTest {
    private val site = "http://localhost:8765"

    @Before
    fun setUp() = AppHost.start()

    @Test
    fun theSitesPostsAreListedInOrderAndTheSpinnerGoes() {
        val main = AppHost.startMain()
        val rows = main.findViewById<RecyclerView>(R.id.content_recycler)
        // Waits until every bound row's preview has loaded, so the screen is read once it is
        // complete.
        AppHost.waitFor { (0 until rows.childCount).all { rows.getChildAt(it).findViewById<ImageView>(R.id.content_image).drawable != null } }

        val screen = AppHost.screen(main)
        // Keeps only the two titles, so only their order is compared.
        assertEquals(listOf("Zombie Apocalypse Pack", "Survivor Skins"), screen.filter { it == "Zombie Apocalypse Pack" || it == "Survivor Skins" })
        assertEquals(View.GONE, main.findViewById<View>(R.id.posts_loading).visibility)
        val mod = ContentStorage.content!![0]
        // Parsing keeps the post's images except the one for the download button, and strips img
        // tags from the description.
        assertEquals("the download button's image is left out",
            listOf("$site/images/zombie-1.png", "$site/images/zombie-2.png"), mod.allImages)
        assertEquals(listOf("$site/files/zombie-apocalypse-behavior.mcpack", "$site/files/zombie-apocalypse-resources.mcpack"), mod.downloadLink)
        // No img tag remains in the description.
        assertFalse(mod.description.contains("<img"))
    }

    @Test
    fun postsThatArriveWhilePausedAreShownAfterResume() {
        val controller = Robolectric.buildActivity(Main::class.java).create().start().resume()
        val main = controller.get()
        // State is saved before stop, as Android does, so the reply arrives while Main is paused.
        controller.pause().saveInstanceState(Bundle()).stop()
        AppHost.waitFor { main.pendingPosts != null }
        // While paused, Main holds the posts and builds no list.
        assertNull(main.contentListFragment)

        // Resuming hands the pending posts to parsePosts and clears them.
        controller.restart().start().resume().visible()
        AppHost.idle()

        assertNull(main.pendingPosts)
        assertTrue(AppHost.screen(main).contains("Survivor Skins"))
    }

    @Test
    fun aRecreatedMainListsTheKeptModsWithoutFetching() {
        // With mods already kept, Main must list them without fetching.
        ContentStorage.content = arrayListOf(ContentM("Kept Mod", "$site/images/skins-preview.png", "<p>kept</p>", ArrayList(), ArrayList()))

        val main = Robolectric.buildActivity(Main::class.java).setup().get()
        // About half a second without a condition, long enough for a fetch to land if one had been
        // made.
        repeat(25) { Thread.sleep(20); AppHost.idle() }

        assertTrue(AppHost.screen(main).contains("Kept Mod"))
        assertFalse(AppHost.screen(main).contains("Survivor Skins"))
    }

    @Test
    fun aMainRecreatedOnADetailKeepsItsScreensAndAddsNoSecondList() {
        val controller = Robolectric.buildActivity(Main::class.java).setup()
        AppHost.waitFor { controller.get().contentListFragment != null }
        AppHost.tap(controller.get(), "Survivor Skins")

        // recreate brings back the fragments and the back stack from the saved state.
        val main = controller.recreate().get()
        AppHost.idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) is ContentDetailFragment)
        // The back stack keeps both entries, and no second list is added.
        assertEquals(2, main.supportFragmentManager.backStackEntryCount)
        // The spinner stays hidden, since the mods are kept.
        assertEquals(View.GONE, main.findViewById<View>(R.id.posts_loading).visibility)

        main.onBackPressed()
        AppHost.idle()
        assertTrue(AppHost.screen(main).contains("Zombie Apocalypse Pack"))
    }

    @Test
    fun backOnADetailGoesToTheListAndBackOnTheListClosesTheApp() {
        val main = AppHost.startMain()
        AppHost.tap(main, "Survivor Skins")
        assertNotNull(main.supportFragmentManager.findFragmentById(R.id.fragment_container) as? ContentDetailFragment)

        main.onBackPressed()
        AppHost.idle()
        assertTrue(AppHost.screen(main).contains("Zombie Apocalypse Pack"))
        assertFalse(main.isFinishing)

        // With the list as the first screen, back finishes Main.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
