/*
 * Inflates the update screen layout into a binding, checking that its required child views are
 * present. A missing view makes it throw NullPointerException naming that view's resource.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

import com.pelvotor.newapp.databinding.FragmentUpdateAppBinding

import net.sorokinapps.zombies.R

import util.ViewFinder

object UpdateAppInflater : (LayoutInflater, ViewGroup, Boolean) -> FragmentUpdateAppBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup, attachToParent: Boolean): FragmentUpdateAppBinding {
        // The parent is passed only for layout params, and attaching is left to the attachToParent
        // flag.
        val view = inflater.inflate(R.layout.fragment_update_app, container, false)
        if (attachToParent) container.addView(view)
        // id of the child view that is looked up, reported if it is missing
        var id = R.id.app_name
        // The app name view is only checked for presence and is not stored in the binding.
        if ((ViewFinder.findChildViewById(R.id.app_name, view) as TextView?) != null) {
            // The id is updated before each lookup, so if the name view exists but the button does
            // not, the error names updateAppBtn.
            id = R.id.updateAppBtn
            val button = ViewFinder.findChildViewById(R.id.updateAppBtn, view) as AppCompatButton?
            if (button != null) {
                return FragmentUpdateAppBinding(view as ConstraintLayout, button)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
