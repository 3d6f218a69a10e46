/*
 * Wraps the download_files array; its nullable type permits null despite the empty default.
 */
package com.pelvotor.newapp.refactered.data.domains

import com.google.gson.annotations.SerializedName

data class MetaBox(
    @SerializedName("download_files") val downloadFiles: ArrayList<DownloadFile>? = arrayListOf()
)
