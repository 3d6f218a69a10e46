/*
 * End-to-end tests of the detail page and the favourites against StubServer's posts. They check
 * what a detail shows, that a favourite outlives clearing ContentStorage by being restored from
 * favPrefs, and that favourites with none saved only show a toast.
 */
package com.pelvotor.newapp

import android.content.Context
import com.pelvotor.newapp.fragments.FavoritesListFragment
import net.sorokinapps.zombies.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DetailsFavoritesTest {
    @Before
    fun setUp() = AppHost.start()

    @Test
    fun aModShowsItsTitleDescriptionAndButtons() {
        val main = AppHost.startMain()
        AppHost.tap(main, "Zombie Apocalypse Pack")

        val screen = AppHost.screen(main)
        // The title is the second text read from the screen.
        assertEquals("Zombie Apocalypse Pack", screen[1])
        // The description is one TextView holding several paragraphs, so both phrases are looked
        // for in the same text.
        assertTrue(screen.any { it.contains("Hordes of new zombies roam the world at night.") && it.contains("Build walls") })
        assertTrue(screen.containsAll(listOf("Favourite", "Download")))
    }

    @Test
    fun aMarkedModIsInTheFavouritesAfterARestartAndUnmarkingDropsIt() {
        var main = AppHost.startMain()
        AppHost.tap(main, "Survivor Skins")
        AppHost.tap(main, "Favourite")
        // Clearing the in-memory lists makes the next Main restore the favourites from favPrefs
        // alone.
        ContentStorage.content = null
        ContentStorage.favorites = null

        main = AppHost.startMain()
        AppHost.tap(main, "Favourites")
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) is FavoritesListFragment)
        assertTrue(AppHost.screen(main).contains("Survivor Skins"))
        assertFalse(AppHost.screen(main).contains("Zombie Apocalypse Pack"))

        AppHost.tap(main, "Survivor Skins")
        AppHost.tap(main, "Favourite")
        // Unmarking removes the mod by topic, so the list is empty and the saved JSON is an empty
        // array.
        assertTrue(ContentStorage.favorites!!.isEmpty())
        val saved = main.getSharedPreferences("favPrefs", Context.MODE_PRIVATE).getString("fav", null)
        assertEquals("[]", saved)
    }

    @Test
    fun favouritesWithNoneShowTheToastAndOpenNothing() {
        val main = AppHost.startMain()
        AppHost.tap(main, "Favourites")

        assertEquals(main.getString(R.string.toast_fav), ShadowToast.getTextOfLatestToast())
        // The fragment object exists but was never attached, so its activity is null.
        assertNull(main.favoritesListFragment!!.activity)
        // The mod list stays on screen.
        assertTrue(AppHost.screen(main).contains("Zombie Apocalypse Pack"))
    }
}
