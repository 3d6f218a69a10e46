/*
 * Callback by which a screen asks its host to show more apps.
 */
package com.pelvotor.newapp.interfaces

interface NavigationListener {
    fun showMoreApps()
}
