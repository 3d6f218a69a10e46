/*
 * One entry of the download_files array; every field is a nullable String, and the identifier
 * comes from the uppercase key ID.
 */
package com.pelvotor.newapp.refactered.data.domains

import com.google.gson.annotations.SerializedName

data class DownloadFile(
    @SerializedName("ID") val ID: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("path") val path: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("title") val title: String? = null
)
