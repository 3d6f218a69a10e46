/*
 * Callback by which a screen asks its host to open downloads.
 */
package com.pelvotor.newapp.interfaces

interface PageListener {
    fun openDownloadPage(previewImageUrl: String, downloadFileLink: ArrayList<String>)
}
