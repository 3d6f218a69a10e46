package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.pelvotor.newapp.databinding.RecyclerMoreAppsItemBinding

import net.sorokinapps.zombies.R

import util.ViewFinder

/**
 * Builds the binding for one more-apps list item and fails fast on a missing child view rather
 * than returning a half-filled binding.
 */
object RecyclerMoreAppsItemInflater : (LayoutInflater, ViewGroup, Boolean) -> RecyclerMoreAppsItemBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup, attachToParent: Boolean): RecyclerMoreAppsItemBinding {
        // attachToRoot is false so the item view itself is returned; it joins the container only
        // when attachToParent is true.
        val view = inflater.inflate(R.layout.recycler_more_apps_item, container, false)
        if (attachToParent) container.addView(view)
        // id of the child view that is looked up, reported if it is missing
        var id = R.id.app_ad_image
        val image = ViewFinder.findChildViewById(R.id.app_ad_image, view) as ImageView?
        if (image != null) {
            id = R.id.app_ad_name
            val name = ViewFinder.findChildViewById(R.id.app_ad_name, view) as TextView?
            if (name != null) {
                return RecyclerMoreAppsItemBinding(view as CardView, image, name)
            }
        }
        // id holds the lookup that failed, so the message names the first missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
