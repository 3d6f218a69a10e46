/*
 * Static helper around View.findViewById that takes the id first.
 */
package util

import android.view.View

object ViewFinder {
    /** The view with this id in the given view's tree, or null. */
    fun findChildViewById(id: Int, view: View): View? = view.findViewById(id)
}
