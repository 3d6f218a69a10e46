/*
 * Lazily builds, on invoke, either the more-apps list adapter or the more-apps fragment's view
 * binding, depending on the type chosen at construction. Both results come back typed as Any, so
 * the caller must cast to whichever one its type produces.
 */
package app.ui

import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.i_2
import androidx.recyclerview.widget.RecyclerView

import com.pelvotor.newapp.databinding.FragmentMoreAppsBinding
import com.pelvotor.newapp.refactered.vvm.MoreApps

import net.sorokinapps.zombies.R

import app.download.BindingAdapter

import util.ViewFinder

// type 0 builds the more-apps list adapter, any other type the fragment's view binding
class MoreAppsProvider(private val apps: MoreApps, private val type: Int) : () -> Any {
    override fun invoke(): Any {
        val fragment: Fragment = apps
        when (type) {
            // The adapter is built from the item inflater and from EqualsFunction for comparing
            // items.
            0 -> return BindingAdapter(RecyclerMoreAppsItemInflater, i_2(fragment, 4), EqualsFunction)
            else -> {
                // With a null parent, the root gets no layout params from a container and is not
                // attached to one.
                val view = fragment.layoutInflater.inflate(R.layout.fragment_more_apps, null, false)
                val recycler = ViewFinder.findChildViewById(R.id.recycler_more_apps, view) as RecyclerView?
                if (recycler == null) {
                    val resourceName = view.resources.getResourceName(R.id.recycler_more_apps)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                // The cast throws ClassCastException if the layout's root is not a LinearLayout.
                return FragmentMoreAppsBinding(view as LinearLayout, recycler)
            }
        }
    }
}
