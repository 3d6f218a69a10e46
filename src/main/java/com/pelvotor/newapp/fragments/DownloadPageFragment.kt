/*
 * Every link gets its own TextView and its own PRDownloader request, all started at once during
 * view creation. Each request's listeners update only their own line, so the files progress and
 * finish independently.
 */
package com.pelvotor.newapp.fragments

import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import net.sorokinapps.zombies.R
import java.io.File

/**
 * Shows the preview ("param1") and downloads each file of "param2" into the app's storage, one line
 * of progress each, ending with where the file is or the error.
 */
class DownloadPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_download_page, container, false)
        val context = requireContext()
        val arguments = requireArguments()
        Glide.with(this).load(arguments.getString("param1")).into(view.findViewById<ImageView>(R.id.download_preview))
        val files = view.findViewById<LinearLayout>(R.id.download_files)
        // Files go to the app's own Downloads folder.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
        // A missing list gives no lines and starts no requests.
        for (link in arguments.getStringArrayList("param2").orEmpty()) {
            // A link ending in /files/a.mcpack saves as a.mcpack; a link with no path segment uses
            // the whole link as the name.
            val name = Uri.parse(link).lastPathSegment ?: link
            val status = TextView(context)
            status.text = context.getString(R.string.download_progress, name, 0)
            files.addView(status)
            PRDownloader.download(link, dir, name).build()
                .setOnProgressListener {
                    // Long arithmetic truncates: 512 of 2048 bytes gives 25. A total of 0 or less
                    // shows 0 instead of dividing.
                    val percent = if (it.totalBytes > 0) 100 * it.currentBytes / it.totalBytes else 0
                    status.text = context.getString(R.string.download_progress, name, percent.toInt())
                }
                .start(object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        // Shows the full path of the saved file, which is dir joined with name.
                        status.text = context.getString(R.string.download_done, name, File(dir, name).path)
                    }

                    override fun onError(error: Error) {
                        // Shows the response code the downloader reports, such as 404 for a link
                        // the server does not have.
                        status.text = context.getString(R.string.download_error, name, error.responseCode)
                    }
                })
        }
        return view
    }
}
