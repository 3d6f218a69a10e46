package com.pelvotor.newapp.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.RecyclerMoreAppsItemInflater
import com.bumptech.glide.Glide
import com.pelvotor.newapp.databinding.RecyclerMoreAppsItemBinding
import com.pelvotor.newapp.interfaces.AppItem
import net.sorokinapps.zombies.R

/**
 * The more-apps list, image and name each; a tap opens the app's store page.
 */
class MoreAppsFragment : Fragment() {

    /**
     * Lists the companion's listApps through an adapter built inline, whose items
     * RecyclerMoreAppsItemInflater inflates.
     */
    companion object {
        /**
         * One list for the whole process, shared by every instance; it starts empty, which shows
         * an empty screen.
         */
        var listApps = ArrayList<AppItem>()
    }

    /**
     * The holder keeps the binding, so binding reads its views without searching.
     */
    class Holder(val binding: RecyclerMoreAppsItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_more_apps, container, false)
        val recycler = view.findViewById<RecyclerView>(R.id.recycler_more_apps)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = object : RecyclerView.Adapter<Holder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                Holder(RecyclerMoreAppsItemInflater(LayoutInflater.from(parent.context), parent, false))

            // Reads the companion property on every call rather than holding a copy, so assigning
            // a new list changes what later counts and binds see.
            override fun getItemCount() = listApps.size

            override fun onBindViewHolder(holder: Holder, position: Int) {
                val app = listApps[position]
                holder.binding.appAdName.text = app.name
                Glide.with(holder.binding.appAdImage).load(app.image).into(holder.binding.appAdImage)
                // The listener is set again on each bind, so a recycled item opens the app it now
                // shows with whatever handles the link.
                holder.binding.root.setOnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(app.link)))
                }
            }
        }
        return view
    }
}
