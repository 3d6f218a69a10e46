/*
 * Shared by every screen of the process; both lists stay null until something assigns them.
 */
package com.pelvotor.newapp

import com.pelvotor.newapp.interfaces.ContentM

/**
 * Process-wide lists: the mods fetched once, and the favourites that Main restores from favPrefs.
 */
object ContentStorage {
    var content: List<ContentM>? = null
    var favorites: MutableList<ContentM>? = null
}
