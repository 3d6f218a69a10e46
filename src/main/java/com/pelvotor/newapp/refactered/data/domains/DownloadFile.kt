package com.pelvotor.newapp.refactered.data.domains

import d6.b_2

/**
 * Any argument left out stays null, so each of the five fields may be absent.
 */
data class DownloadFile(
    @b_2("ID") val ID: String? = null,
    @b_2("name") val name: String? = null,
    @b_2("path") val path: String? = null,
    @b_2("url") val url: String? = null,
    @b_2("title") val title: String? = null
)
