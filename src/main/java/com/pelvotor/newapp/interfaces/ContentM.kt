/*
 * Serializable value holding one content item's text, preview image, image list and download
 * links.
 */
package com.pelvotor.newapp.interfaces

import java.io.Serializable

class ContentM(
        val topic: String,
        val previewImage: String,
        val description: String,
        val allImages: ArrayList<String>,
        val downloadLink: ArrayList<String>
) : Serializable {

    override fun toString(): String {
        // Joins topic, download links and description; previewImage and allImages are left out.
        return topic + "\n + " + downloadLink + "\n + " + description + "\n"
    }
}
