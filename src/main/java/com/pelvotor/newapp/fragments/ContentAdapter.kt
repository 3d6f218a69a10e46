/*
 * Binds a list of ContentM to content_item rows. The adapter keeps the caller's list itself, not a
 * copy, so items the caller adds before the first layout show up; each row's click passes its item
 * to onClick.
 */
package com.pelvotor.newapp.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelvotor.newapp.interfaces.ContentM
import net.sorokinapps.zombies.R

/**
 * Rows of mods (preview image and title) for the mod list and the favourites; a tap opens the mod.
 */
class ContentAdapter(private val items: List<ContentM>, private val onClick: (ContentM) -> Unit) :
    RecyclerView.Adapter<ContentAdapter.Holder>() {

    /**
     * Finds both views once per holder, so binding never searches the row's tree again.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.content_image)
        val title: TextView = view.findViewById(R.id.content_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.content_item, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = item.topic
        // Glide.with(view) ties the load to that view; loading into a recycled image view replaces
        // its earlier request.
        Glide.with(holder.image).load(item.previewImage).into(holder.image)
        // Set again on every bind, so a recycled row opens the mod it now shows.
        holder.itemView.setOnClickListener { onClick(item) }
    }
}
