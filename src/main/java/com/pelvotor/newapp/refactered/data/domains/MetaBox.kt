package com.pelvotor.newapp.refactered.data.domains

import d6.b_2

/**
 * downloadFiles defaults to an empty list, but its type still admits null; readers must handle
 * both.
 */
data class MetaBox(
    @b_2("download_files") val downloadFiles: ArrayList<DownloadFile>? = arrayListOf()
)
