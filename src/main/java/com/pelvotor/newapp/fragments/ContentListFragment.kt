/*
 * The mod list screen: a RecyclerView over contentList whose rows open Main.showContentDetail,
 * plus a button that opens Main.showFavorites.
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
import net.sorokinapps.zombies.R

class ContentListFragment : Fragment() {
    /**
     * Filled from ContentStorage.content when still empty at view creation; the adapter shares
     * this same list.
     */
    val contentList = ArrayList<ContentM>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.content_list, container, false)
        // The fragment must be hosted by Main, or this cast throws.
        val main = activity as Main
        // A list restored with a recreated Main shows the mods kept in ContentStorage.
        if (contentList.isEmpty()) contentList.addAll(ContentStorage.content.orEmpty())
        view.findViewById<View>(R.id.favorites_button).setOnClickListener { main.showFavorites() }
        val recycler = view.findViewById<RecyclerView>(R.id.content_recycler)
        recycler.layoutManager = LinearLayoutManager(main)
        // The method reference hands each tapped ContentM to Main.
        recycler.adapter = ContentAdapter(contentList, main::showContentDetail)
        return view
    }
}
