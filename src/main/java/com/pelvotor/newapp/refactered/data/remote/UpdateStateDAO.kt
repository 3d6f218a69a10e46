/*
 * Holds an update check reply, which Gson fills from the JSON keys "status" and "url", with false
 * and null as the declared defaults.
 */
package com.pelvotor.newapp.refactered.data.remote

import com.google.gson.annotations.SerializedName

data class UpdateStateDAO(
        @field:SerializedName(value = "status")
        val needUpdate: Boolean = false,
        @field:SerializedName(value = "url")
        val url: String? = null
)
