/*
 * Volley callbacks for the posts request. A reply is either parsed now or parked on Main,
 * depending on Main.paused; a failure is only logged.
 */
package com.pelvotor.newapp.activities

import android.util.Log
import com.android.volley.Response
import com.android.volley.VolleyError
import org.json.JSONArray

/**
 * Posts that arrive while Main is paused wait in pendingPosts for onResume; otherwise they are parsed at once.
 */
class ContentResponseListener(private val main: Main) : Response.Listener<JSONArray> {
    override fun onResponse(posts: JSONArray) {
        // A second reply that arrives while paused replaces the first one.
        if (main.paused) main.pendingPosts = posts
        else main.parsePosts(posts)
    }
}

object ContentErrorListener : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        Log.d("KEK", "posts request failed: $error")
    }
}
