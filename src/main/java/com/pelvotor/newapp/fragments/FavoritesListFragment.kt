/*
 * The favourites screen: a RecyclerView built in code over contentList, whose rows open the mod's
 * detail through Main, using the same adapter as the mod list.
 */
package com.pelvotor.newapp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvotor.newapp.ContentStorage
import com.pelvotor.newapp.activities.Main
import com.pelvotor.newapp.interfaces.ContentM

class FavoritesListFragment : Fragment() {
    /**
     * Filled from ContentStorage.favorites when still empty at view creation; a var, so it can be
     * replaced before that.
     */
    var contentList = ArrayList<ContentM>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment must be hosted by Main, or this cast throws.
        val main = activity as Main
        // A list restored with a recreated Main shows the favourites kept in ContentStorage.
        if (contentList.isEmpty()) contentList.addAll(ContentStorage.favorites.orEmpty())
        // Built in code, without a layout file, and returned as the whole view.
        val recycler = RecyclerView(main)
        recycler.setBackgroundColor(0xFFFFFFFF.toInt())
        recycler.layoutManager = LinearLayoutManager(main)
        recycler.adapter = ContentAdapter(contentList, main::showContentDetail)
        return recycler
    }
}
