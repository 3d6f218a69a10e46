/*
 * Builds a mod's detail page from the ContentM in its arguments and keeps the favourites in step
 * in memory and on disk. The checkbox starts from ContentStorage.favorites, and every change runs
 * markFavorite, which edits that same list and writes the whole list again as JSON. Favourites are
 * matched by topic, not by object identity.
 */
package com.pelvotor.newapp.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.pelvotor.newapp.ContentStorage
import com.pelvotor.newapp.interfaces.ContentM
import com.pelvotor.newapp.interfaces.PageListener
import net.sorokinapps.zombies.R

/**
 * One mod, read from "param1": title, images, description, a download button and a favourite toggle.
 */
class ContentDetailFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_content_detail, container, false)
        // Both requireArguments and the cast throw if the argument is missing or is not a
        // ContentM.
        val item = requireArguments().getSerializable("param1") as ContentM
        view.findViewById<TextView>(R.id.detail_title).text = item.topic
        val images = view.findViewById<LinearLayout>(R.id.detail_images)
        // The preview comes first, then every image of allImages, each added to the layout before
        // Glide loads it.
        for (url in listOf(item.previewImage) + item.allImages) {
            val image = ImageView(requireContext())
            image.adjustViewBounds = true
            images.addView(image)
            Glide.with(this).load(url).into(image)
        }
        view.findViewById<TextView>(R.id.detail_description).text =
            HtmlCompat.fromHtml(item.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
        view.findViewById<View>(R.id.detail_download).setOnClickListener {
            (activity as PageListener).openDownloadPage(item.previewImage, item.downloadLink)
        }
        val favorite = view.findViewById<CheckBox>(R.id.detail_favorite)
        // The checked state is set before the listener is attached, so showing the page saves
        // nothing.
        favorite.isChecked = ContentStorage.favorites.orEmpty().any { it.topic == item.topic }
        favorite.setOnCheckedChangeListener { _, marked -> markFavorite(item, marked) }
        return view
    }

    /** Keeps the mod in ContentStorage.favorites, or drops it, and saves the list under "fav" in favPrefs. */
    private fun markFavorite(item: ContentM, marked: Boolean) {
        // The list is created and stored on first use, so later readers share this same instance.
        val favorites = ContentStorage.favorites ?: ArrayList<ContentM>().also { ContentStorage.favorites = it }
        // Removing by topic before adding keeps at most one entry per topic; marking the same mod
        // twice does not duplicate it.
        favorites.removeAll { it.topic == item.topic }
        if (marked) favorites.add(item)
        // apply writes in the background, while the in-memory list has already changed.
        requireContext().getSharedPreferences("favPrefs", Context.MODE_PRIVATE).edit()
            .putString("fav", Gson().toJson(favorites)).apply()
    }
}
