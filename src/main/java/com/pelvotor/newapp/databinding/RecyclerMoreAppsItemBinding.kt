package com.pelvotor.newapp.databinding

import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView

/**
 * Views of one more-apps list item (layout recycler_more_apps_item), as RecyclerMoreAppsItemInflater finds them.
 */
class RecyclerMoreAppsItemBinding(val root: CardView, val appAdImage: ImageView, val appAdName: TextView)
