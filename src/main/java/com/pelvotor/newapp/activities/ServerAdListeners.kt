/*
 * Renders a server ad fetched by Volley: the reply builds a clickable ImageView, attaches it to
 * Main.adContainer, and only then lets Glide load the picture into it.
 */
package com.pelvotor.newapp.activities

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import com.android.volley.Response
import com.android.volley.VolleyError
import com.bumptech.glide.Glide
import org.json.JSONObject

/**
 * Shows the server's ad (its image, titled for readers) in Main's ad container; a tap opens the ad's link.
 */
class ServerAdResponseListener(private val main: Main) : Response.Listener<JSONObject> {
    override fun onResponse(ad: JSONObject) {
        val image = ImageView(main)
        // The height follows the picture's aspect ratio, because the width fills the container.
        image.adjustViewBounds = true
        image.contentDescription = ad.getString("title")
        image.setOnClickListener {
            // The link is read at tap time, and ACTION_VIEW lets the system pick the app that
            // opens it.
            main.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ad.getString("link"))))
        }
        // When adContainer is null the view is not attached, but Glide still loads into it.
        main.adContainer?.addView(image, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        Glide.with(main).load(ad.getString("image")).into(image)
    }
}

/**
 * No ad for this app and country: the container stays empty.
 */
object ServerAdErrorListener : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        Log.d("KEK", "no server ad: $error")
    }
}
