/*
 * Tests the download path. With the storage permissions granted, the page fetches every file of a
 * mod from StubServer. Without them, Main requests the permissions and opens no page. A link the
 * server lacks ends in the failed line.
 */
package com.pelvotor.newapp

import android.Manifest
import com.pelvotor.newapp.fragments.DownloadPageFragment
import net.sorokinapps.zombies.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadPageTest {
    /**
     * The two permissions Main requests, in this order.
     */
    private val storage = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    @Before
    fun setUp() = AppHost.start()

    /**
     * Null when the container holds any other fragment.
     */
    private fun page(main: com.pelvotor.newapp.activities.Main) =
        main.supportFragmentManager.findFragmentById(R.id.fragment_container) as? DownloadPageFragment

    @Test
    fun withStoragePermissionTheModsFilesAreDownloaded() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*storage)
        val main = AppHost.startMain()
        AppHost.tap(main, "Zombie Apocalypse Pack")
        AppHost.tap(main, "Download")
        // Waits until both lines report "saved to"; each download finishes on its own.
        AppHost.waitFor { AppHost.screen(main).count { it.contains("saved to") } == 2 }

        assertTrue(page(main) != null)
        for (name in listOf("zombie-apocalypse-behavior.mcpack", "zombie-apocalypse-resources.mcpack")) {
            // single fails if a file's line is missing or appears twice.
            val line = AppHost.screen(main).single { it.startsWith("$name: saved to ") }
            // The path comes from the status line itself, so the file checked is the one the page
            // reported.
            val saved = File(line.substringAfter("saved to "))
            // Compared byte for byte with the file that StubServer serves.
            assertArrayEquals(File("stubs/site/files/$name").readBytes(), saved.readBytes())
        }
    }

    @Test
    fun withoutStoragePermissionItIsAskedForAndNoPageOpens() {
        val main = AppHost.startMain()
        AppHost.tap(main, "Zombie Apocalypse Pack")
        AppHost.tap(main, "Download")

        val request = shadowOf(main).lastRequestedPermission
        assertEquals(321, request.requestCode)
        assertEquals(storage.toList(), request.requestedPermissions.toList())
        assertNull(page(main))
    }

    @Test
    fun aLinkTheServerDoesNotHaveEndsInTheErrorState() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*storage)
        val main = AppHost.startMain()
        // Calls Main directly, without a detail, with a link that StubServer answers with 404.
        main.openDownloadPage("http://localhost:8765/images/skins-preview.png", arrayListOf("http://localhost:8765/files/missing.mcpack"))
        AppHost.waitFor { AppHost.screen(main).any { it.startsWith("missing.mcpack: failed") } }

        assertTrue(AppHost.screen(main).contains("missing.mcpack: failed (404)"))
        // A failed download leaves no file under its name.
        assertFalse(File(main.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "missing.mcpack").exists())
    }
}
