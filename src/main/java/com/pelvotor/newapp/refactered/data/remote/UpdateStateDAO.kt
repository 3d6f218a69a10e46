package com.pelvotor.newapp.refactered.data.remote

import json.JsonName

/**
 * Missing fields default to no update needed and no download URL.
 */
data class UpdateStateDAO(
        @field:JsonName(value = "status")
        val needUpdate: Boolean = false,
        @field:JsonName(value = "url")
        val url: String? = null
)
