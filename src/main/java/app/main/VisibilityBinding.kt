/*
 * Wraps a View so that a Boolean value sets its visibility and reads it back.
 */
package app.main

import android.view.View

import androidx.core.view.isVisible

class VisibilityBinding(private val receiver: View) {
    fun setVisible(value: Any?) {
        receiver.isVisible = value as Boolean
    }
    val value: Boolean
        get() = receiver.isVisible
}
