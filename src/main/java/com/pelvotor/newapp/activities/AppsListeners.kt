/*
 * Volley callbacks for the more-apps feature. A parsed reply replaces Main.listApps as a whole, a
 * failed request is only logged so the list keeps what it had, and a click hands navigation to
 * Main.showMoreApps.
 */
package com.pelvotor.newapp.activities

import android.util.Log
import android.view.View
import com.android.volley.Response
import com.android.volley.VolleyError
import com.pelvotor.newapp.interfaces.AppItem
import org.json.JSONObject

/**
 * Fills Main's more-apps list from the "apps" array of the app_ads_json_url reply.
 */
class AppsResponseListener(private val main: Main) : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject) {
        // getJSONArray and getString throw when a key is missing, so one incomplete entry stops
        // the whole parse.
        val apps = response.getJSONArray("apps")
        val list = ArrayList<AppItem>()
        for (i in 0 until apps.length()) {
            val app = apps.getJSONObject(i)
            list.add(AppItem(app.getString("name"), app.getString("image"), app.getString("link")))
        }
        // Assigned only after the loop ends, so a parse that throws leaves listApps as it was.
        main.listApps = list
    }
}

object AppsErrorListener : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        Log.d("KEK", "apps request failed: $error")
    }
}

class MoreAppsClickListener(private val main: Main) : View.OnClickListener {
    override fun onClick(view: View) {
        main.showMoreApps()
    }
}
